/*
 * Restart callback that re-invokes a composable taking one long key, chosen by switching_field: 0
 * re-runs DrawCardContent, 1 re-runs MatchSuspended, and any other value hands off to
 * restartTotalScores. The key and the saved changed bits are captured at construction and replayed
 * on every invoke.
 */
package com.bradara.feature.draw.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.lineups.components.MatchSuspendedKt;
import com.bradara.calmetra.predictor.core.screens.dialogs.TotalScoresKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawCardContentLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int switching_field;
    /**
     * Passed unchanged as the first argument to whichever target runs.
     */
    public final long cardKey;
    public final int changedBits;

    public DrawCardContentLambda(long cardKey, int changedBits, int switching_field) {
        this.switching_field = switching_field;
        this.cardKey = cardKey;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.switching_field;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (selector) {
            case 0:
                {
                    changed.intValue();
                    // Setting bit 0 keeps the other saved bits; for example changedBits 6 becomes
                    // 7 before updateChangedFlags.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    DrawCardComponentKt.DrawCardContent(this.cardKey, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                    MatchSuspendedKt.MatchSuspended(this.cardKey, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int intValue = changed;
                    // Unlike the other cases, the incoming changed value is forwarded here and the
                    // callee's result is returned as is.
                    return TotalScoresKt.restartTotalScores(this.cardKey, this.changedBits, composer, intValue);
                }
        }
    }
}
