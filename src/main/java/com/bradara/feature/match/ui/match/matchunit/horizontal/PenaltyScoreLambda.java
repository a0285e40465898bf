/*
 * Draws PenaltyScoreText from a stored score, penalty, colour and style, in one of two ways chosen
 * by the constructor. The four-argument constructor sets selector 0: that branch tests the
 * incoming flags with A before drawing and otherwise calls l. The five-argument constructor sets
 * selector 1: that branch calls the function directly with updateChangedFlags(1).
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PenaltyScoreLambda implements Function2 {
    public final int selector;

    /**
     * score and penalty are forwarded unchanged, in this order.
     */
    public final int score;
    public final int penalty;
    public final long color;
    public final TextStyle style;

    public PenaltyScoreLambda(int score, int penalty, long color, TextStyle textStyle) {
        this.selector = 0;
        this.score = score;
        this.penalty = penalty;
        this.color = color;
        this.style = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // For flags 2, 2 & 3 is 2, so A gets 0 and false. For 3 it gets 1 and true.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    // Passes 0 as the flags on this path.
                    MatchUnitPenaltyScoreComponentKt.PenaltyScoreText(this.score, this.penalty, this.color, this.style, composer, 0);
                }
                else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MatchUnitPenaltyScoreComponentKt.PenaltyScoreText(this.score, this.penalty, this.color, this.style, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects the branch that passes updateChangedFlags(1) instead of testing the incoming flags.
     */
    public PenaltyScoreLambda(int score, int penalty, long color, TextStyle textStyle, int changed) {
        this.selector = 1;
        this.score = score;
        this.penalty = penalty;
        this.color = color;
        this.style = textStyle;
    }
}
