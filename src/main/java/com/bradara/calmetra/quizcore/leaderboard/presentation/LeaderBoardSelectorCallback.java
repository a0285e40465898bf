/*
 * Captures nothing but a selector, so the argument to invoke() is the only input, and its expected
 * type depends on which of eight branches the selector picks.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardListItemInfoModel;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model;
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel;

import kotlin.jvm.functions.Function1;

public final class LeaderBoardSelectorCallback implements Function1 {
    // Picks which call invoke() forwards to.
    public final int selector;

    /**
     * No other state is set, so instances built with the same selector behave identically.
     */
    public LeaderBoardSelectorCallback(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0, 1, 5 and 6 expect a LeaderBoardContactor.State, 2 a String, 3 a
        // UserRankLeaderBoardModel, 4 a UserInfoRankingV6Model, and 7 or any other value a
        // LeaderBoardListItemInfoModel. Passing another type throws ClassCastException.
        switch (selector) {
            case 0:
                return LeaderBoardViewModel$fetchRanking$4.getOverviewList$lambda$13((LeaderBoardContactor.State) obj);
            case 1:
                return LeaderBoardViewModel$fetchRanking$4.updateRankingState((LeaderBoardContactor.State) obj);
            case 2:
                return LeaderBoardBaseScreenKt.RefreshPullState$lambda$0((String) obj);
            case 3:
                return LeaderBoardBaseScreenKt.LeaderBoardBaseScreen$lambda$7$lambda$6$lambda$2((UserRankLeaderBoardModel) obj);
            case 4:
                return LeaderBoardRankingScreenKt.getRankingList$lambda$1((UserInfoRankingV6Model) obj);
            case 5:
                return LeaderBoardViewModel.resetRankingState$lambda$4((LeaderBoardContactor.State) obj);
            case 6:
                return LeaderBoardViewModel.loadingRankingState$lambda$0((LeaderBoardContactor.State) obj);
            default:
                return LeaderboardDropdownScreenKt.invokeLeaderboardDropdownMenuItemView$lambda$3((LeaderBoardListItemInfoModel) obj);
        }
    }
}
