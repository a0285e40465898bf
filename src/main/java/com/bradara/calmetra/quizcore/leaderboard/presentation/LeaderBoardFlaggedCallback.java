/*
 * Adapts three state-update calls to Function1. Each call receives a captured target and boolean
 * flag plus the LeaderBoardContactor.State passed to invoke(), and invoke() returns that call's
 * result.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model;

import kotlin.jvm.functions.Function1;

public final class LeaderBoardFlaggedCallback implements Function1 {

    /**
     * With this constructor the selector should be 0 or 1, the branches that cast target to
     * LeaderBoardViewModel. Any other value reaches the default branch, whose cast to
     * LeaderBoardRankingV6Model then throws ClassCastException.
     */
    public LeaderBoardFlaggedCallback(boolean z, LeaderBoardViewModel leaderBoardViewModel, int i) {
        this.selector = i;
        this.flag = z;
        this.target = leaderBoardViewModel;
    }

    /**
     * Fixes the selector at 2, which lands in the default branch, so this form always forwards to
     * stopLoadingState$lambda$3.
     */
    public LeaderBoardFlaggedCallback(LeaderBoardRankingV6Model leaderBoardRankingV6Model, boolean z) {
        this.selector = 2;
        this.target = leaderBoardRankingV6Model;
        this.flag = z;
    }

    // Picks which call invoke() forwards to.
    public final int selector;
    public final Object target;
    public final boolean flag;

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return LeaderBoardViewModel$fetchOverviewLeaderboard$1.invokeSuspend$lambda$12$lambda$11(this.flag, (LeaderBoardViewModel) this.target, (LeaderBoardContactor.State) obj);
            case 1:
                return LeaderBoardViewModel$fetchRanking$4.invokeSuspend$lambda$8$lambda$7(this.flag, (LeaderBoardViewModel) this.target, (LeaderBoardContactor.State) obj);
            default:
                return LeaderBoardViewModel$fetchRanking$4.stopLoadingState$lambda$3((LeaderBoardRankingV6Model) this.target, this.flag, (LeaderBoardContactor.State) obj);
        }
    }
}
