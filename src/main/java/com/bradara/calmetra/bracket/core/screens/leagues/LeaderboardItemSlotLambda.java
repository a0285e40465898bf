/*
 * Holds a value, a content slot and two flag words so that a leaderboard slot composable can be
 * run again with a new Composer. invoke unboxes the Compose arguments, passes all captured values
 * on unchanged and returns the composable's result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* Recomposes a leaderboard slot; variant 0 targets the bracket game, any other the predictor game. */
public final class LeaderboardItemSlotLambda implements Function2 {
    public final int variant;
    /**
     * Boxed, so null is allowed and is passed through to the composable as is.
     */
    public final Integer value;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public LeaderboardItemSlotLambda(Integer value, Function2 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.value = value;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    // Both branches pass identical arguments; only the variant decides which
                    // game's changeComposable runs, and any nonzero value picks the predictor one.
                    return LeaderboardItemKt.changeComposable(value, content, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return com.bradara.calmetra.predictor.core.screens.leagues.LeaderboardItemKt.changeComposable(value,
                            content, changed, defaults, composer, intValue);
                }
        }
    }
}
