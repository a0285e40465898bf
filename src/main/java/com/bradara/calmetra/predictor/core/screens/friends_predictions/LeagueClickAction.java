/*
 * Pairs a one-argument callback with a League as a no-argument action; invoking it passes both to
 * MatchDayKt.onLeagueClick or LeaguesKt.invokeWithLeagueId.
 */
package com.bradara.calmetra.predictor.core.screens.friends_predictions;

import com.bradara.calmetra.predictor.core.model.League;
import com.bradara.calmetra.predictor.core.screens.leagues.LeaguesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeagueClickAction implements Function0 {
    // 0 forwards to MatchDayKt, 1 to LeaguesKt.
    public final int variant;
    public final Function1 callback;
    public final League league;

    public LeagueClickAction(Function1 function1, League league, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.league = league;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MatchDayKt.onLeagueClick(this.callback, this.league);
            default:
                // Every variant other than 0 ends here, not only 1, and the callback and league
                // are passed on as given.
                return LeaguesKt.invokeWithLeagueId(this.callback, this.league);
        }
    }
}
