/*
 * Binds a share composable to a league as a no-argument callback; invoke passes both to the chosen
 * onShareClick and returns its result.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Shares a league; variant 0 from the private leaderboard, any other from the share screen. */
public final class PrivateShareLambda implements Function0 {
    public final int variant;
    public final Function3 share;
    public final LeagueWithLeaderboard league;

    public PrivateShareLambda(Function3 share, LeagueWithLeaderboard league, int variant) {
        this.variant = variant;
        this.share = share;
        this.league = league;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the private leaderboard handler; 1 and every other value use the share
        // screen handler.
        switch (variant) {
            case 0:
                return PrivateLeaderboardKt.onShareClick(share, league);
            default:
                return PrivateShareKt.onShareClick(share, league);
        }
    }
}
