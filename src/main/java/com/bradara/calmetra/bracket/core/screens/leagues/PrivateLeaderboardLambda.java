/*
 * Captures a league, a share composable, an action callback and a flag word so that a league card
 * composable can be run again with a new Composer. invoke unboxes the Compose arguments and passes
 * the same values to PrivateLeaderboard for variant 0 or to PrivateShare otherwise, returning its
 * result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Recomposes a league card; variant 0 is the private leaderboard, any other the share screen. */
public final class PrivateLeaderboardLambda implements Function2 {
    public final int variant;
    public final LeagueWithLeaderboard league;
    public final Function3 share;
    public final Function1 onAction;
    /**
     * Handed to the composable next to the Composer; it is never read here.
     */
    public final int changed;

    public PrivateLeaderboardLambda(LeagueWithLeaderboard league, Function3 share, Function1 onAction, int changed,
            int variant) {
        this.variant = variant;
        this.league = league;
        this.share = share;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // Throws NullPointerException if the flag argument is null, or
                    // ClassCastException if it is not an Integer.
                    int intValue = (Integer) changedObj;
                    return PrivateLeaderboardKt.PrivateLeaderboard(league, share, onAction, changed, composer,
                            intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    return PrivateShareKt.PrivateShare(league, share, onAction, changed, composer, intValue);
                }
        }
    }
}
