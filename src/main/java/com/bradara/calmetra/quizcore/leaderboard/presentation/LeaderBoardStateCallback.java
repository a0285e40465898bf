/*
 * Binds two captured values, first and second, to one of three calls and passes the invoke()
 * argument as the last parameter.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

public final class LeaderBoardStateCallback implements Function1 {
    // Picks which call invoke() forwards to.
    public final int selector;

    public LeaderBoardStateCallback(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object obj) {
        // Branch 0 expects first as a RankingCacheEntry, second as a String and the argument as a
        // State. Branch 1 and the default both expect first as a State and the argument as a
        // LazyListScope; they differ in whether second is a Function1 or a LeaderBoardViewModel.
        switch (selector) {
            case 0:
                return LeaderBoardViewModel.getUserGuid$lambda$8((LeaderBoardViewModel.RankingCacheEntry) first, (String) second, (LeaderBoardContactor.State) obj);
            case 1:
                return LeaderBoardBaseScreenKt.buildLeaderBoardItems((LeaderBoardContactor.State) first, (Function1) second, (LazyListScope) obj);
            default:
                return LeaderBoardRankingScreenKt.LeaderBoardRankingScreen$lambda$5$lambda$4$lambda$3((LeaderBoardContactor.State) first, (LeaderBoardViewModel) second, (LazyListScope) obj);
        }
    }
}
