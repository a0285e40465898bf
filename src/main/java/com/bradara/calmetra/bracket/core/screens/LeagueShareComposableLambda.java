/*
 * Captures two ints, a content Function2 and a change mask. On each invoke it replays them into
 * one of three layout functions: the bracket recomposeContentLayout, the predictor
 * recomposeContentLayout, or recomposeTabRow. The caller's first argument is the Composer and the
 * second is the recompose flags, and both are passed after the captured values.
 */
package com.bradara.calmetra.bracket.core.screens;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.ui.TabRowKt;

import kotlin.jvm.functions.Function2;

public final class LeagueShareComposableLambda implements Function2 {
    // selects which composable this shared lambda class forwards to
    public final int lambdaId;
    public final int first;
    public final int second;
    public final Function2 content;
    public final int changed;


    public LeagueShareComposableLambda(int first, int second, Function2 content, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.content = content;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object input, Object flags) {
        // Ids 0 and 1 pick the bracket and predictor share layouts. Any other id, such as 2, falls
        // through to the tab row, so a mistyped id renders a tab row instead of failing.
        switch (lambdaId) {

        case 0 : {
            Composer composer = (Composer)input;
            // The input parameter is reused to hold the callee's result, and that result is what
            // invoke returns.
            input = LeagueShareKt.recomposeContentLayout(this.first, this.second, this.content, this.changed, composer, (Integer)flags);
            return input;
        }

        case 1: {
            Composer composer = (Composer)input;
            input = com.bradara.calmetra.predictor.core.screens.LeagueShareKt.recomposeContentLayout(this.first, this.second, this.content, this.changed, composer, (Integer)flags);
            return input;
        }

        default: {
            Composer composer = (Composer)input;
            input = TabRowKt.recomposeTabRow(this.first, this.second, this.content, this.changed, composer, (Integer)flags);
            return input;
        }
     }
   }

}
