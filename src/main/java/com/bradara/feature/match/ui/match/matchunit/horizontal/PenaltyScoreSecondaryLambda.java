/*
 * Stores the arguments for one of two calls and replays that call when invoked with a Composer and
 * an Integer. The constructor fixes selector: the Modifier-first constructor sets 0 and leads to
 * PenaltyScore, and the constructor taking a Function0 sets 1 and leads to renderSecondaryText.
 * The onClick slot is typed Object because it holds the Modifier in the first case and the
 * callback in the second.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondaryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PenaltyScoreSecondaryLambda implements Function2 {
    public final int selector;

    public final int score;
    public final TextStyle style;
    public final long colorA;
    public final long colorB;
    /**
     * Cast back to Modifier when selector is 0 and to Function0 when it is 1. If the stored value
     * does not fit the selector, the cast fails with ClassCastException.
     */
    public final Object onClick;
    /**
     * When selector is 0, this value is PenaltyScore's third argument, between score and colorA.
     * When it is 1, it goes to renderSecondaryText unchanged.
     */
    public final int changed;
    public final int changedBits;

    public PenaltyScoreSecondaryLambda(int score, TextStyle textStyle, long colorA, long colorB, Function0 function0, int changed, int changedBits) {
        this.selector = 1;
        this.score = score;
        this.style = textStyle;
        this.colorA = colorA;
        this.colorB = colorB;
        this.onClick = function0;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Modifier modifier = (Modifier) this.onClick;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only null-checked here. The flags come from changedBits
                // with bit 0 set, so 8 becomes 9.
                int scopeChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MatchUnitPenaltyScoreComponentKt.PenaltyScore(modifier, this.score, this.changed, this.colorA, this.colorB, this.style, composer, scopeChanged);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.onClick;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Forwards the raw Integer flags and both stored int values, and returns the
                // target's result instead of Unit.
                return SecondaryKt.renderSecondaryText(this.score, this.style, this.colorA, this.colorB, function0, this.changed, this.changedBits, composer2, intValue);
        }
    }

    /**
     * Sets selector 0 and keeps the Modifier in the onClick slot.
     */
    public PenaltyScoreSecondaryLambda(Modifier modifier, int score, int changed, long colorA, long colorB, TextStyle textStyle, int changedBits) {
        this.selector = 0;
        this.onClick = modifier;
        this.score = score;
        this.changed = changed;
        this.colorA = colorA;
        this.colorB = colorB;
        this.style = textStyle;
        this.changedBits = changedBits;
    }
}
