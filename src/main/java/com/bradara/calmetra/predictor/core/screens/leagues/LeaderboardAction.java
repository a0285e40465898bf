/*
 * Turns a one-argument action handler and a league into a no-argument callback that can be passed
 * straight to a click listener. invoke forwards both captured values to one of three league
 * functions, chosen by variant.
 */
package com.bradara.calmetra.predictor.core.screens.leagues;

import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaderboardAction implements Function0 {
    /**
     * 0 routes to the list click and 1 to the private leaderboard's openLeague. Every other value
     * goes to PrivateShareKt.invokeWithLeague.
     */
    public final int variant;
    public final Function1 onAction;
    public final LeagueWithLeaderboard league;

    public LeaderboardAction(Function1 onAction, LeagueWithLeaderboard leagueWithLeaderboard, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.league = leagueWithLeaderboard;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ListKt.invokeLeagueClick(this.onAction, this.league);
            case 1:
                return PrivateLeaderboardKt.openLeague(this.onAction, this.league);
            default:
                return PrivateShareKt.invokeWithLeague(this.onAction, this.league);
        }
    }
}
