/*
 * Binds a three-argument row action and a league into a no-argument callback. When invoked, it
 * forwards both to either shareInviteLink in the private leaderboard code or invokeRowAction in
 * the private share code.
 */
package com.bradara.calmetra.predictor.core.screens.leagues;

import com.bradara.calmetra.predictor.core.model.LeagueWithLeaderboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LeaderboardCallback implements Function0 {
    /**
     * 0 selects shareInviteLink. Any other value selects invokeRowAction, and both receive the
     * same two captured values.
     */
    public final int variant;
    public final LeagueWithLeaderboard league;
    public final Function3 onRowAction;

    public LeaderboardCallback(Function3 onRowAction, LeagueWithLeaderboard leagueWithLeaderboard, int variant) {
        this.variant = variant;
        this.onRowAction = onRowAction;
        this.league = leagueWithLeaderboard;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PrivateLeaderboardKt.shareInviteLink(this.onRowAction, this.league);
            default:
                return PrivateShareKt.invokeRowAction(this.onRowAction, this.league);
        }
    }
}
