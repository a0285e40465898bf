/*
 * Wraps a league and a callback into a no-argument function so that a click can later pass both to
 * one of three handlers. The variant is fixed at construction and picks the handler, and invoke
 * returns whatever that handler returns.
 */
package com.bradara.calmetra.bracket.core.screens.leagues;

import com.bradara.calmetra.bracket.core.model.LeagueWithLeaderboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Passes a league to its action; the variant selects the list, the private leaderboard or the share screen. */
public final class LeaderboardActionLambda implements Function0 {
    public final int variant;
    public final Function1 onAction;
    public final LeagueWithLeaderboard league;

    public LeaderboardActionLambda(Function1 onAction, LeagueWithLeaderboard league, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.league = league;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 are matched exactly; every other value, negative ones included, falls
        // through to the share handler.
        switch (variant) {
            case 0:
                return ListKt.onLeagueSelected(onAction, league);
            case 1:
                return PrivateLeaderboardKt.onLeagueAction(onAction, league);
            default:
                return PrivateShareKt.onShareAction(onAction, league);
        }
    }
}
