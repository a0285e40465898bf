/*
 * Turns a captured source value into a Function1 over LeaderBoardContactor.State, forwarding both
 * to one of three state functions chosen by selector.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LeaderBoardListCallback implements Function1 {
    // Picks which call invoke() forwards to.
    public final int selector;

    public LeaderBoardListCallback(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }
    /**
     * Cast per branch: a List for selectors 0 and 1, and a LeaderBoardDropDownListInfoModel for
     * any other selector. The wrong type fails with ClassCastException only once invoke() runs.
     */
    public final Object source;

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return LeaderBoardViewModel$fetchOverviewLeaderboard$1.overviewState((List) source, (LeaderBoardContactor.State) obj);
            case 1:
                return LeaderBoardViewModel$fetchUserPlacedRanking$1.userPlacedState((List) source, (LeaderBoardContactor.State) obj);
            default:
                return LeaderBoardViewModel$fetchLeaderBoardDropDownInfo$2.dropDownState((LeaderBoardDropDownListInfoModel) source, (LeaderBoardContactor.State) obj);
        }
    }
}
