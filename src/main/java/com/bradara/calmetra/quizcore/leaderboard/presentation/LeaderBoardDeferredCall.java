/*
 * Defers one of three single-argument calls as a Function0: the constructor captures the argument
 * and a selector, and invoke() casts the argument and makes the chosen call.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardDeferredCall implements Function0 {
    // Picks which call invoke() forwards to.
    public final int selector;

    public LeaderBoardDeferredCall(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }
    /**
     * Its runtime type must match the selector: LazyListState for 0, String for 1, and
     * LeaderBoardViewModel otherwise. A mismatch throws ClassCastException at invoke().
     */
    public final Object target;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return LeaderBoardRankingScreenKt$LeaderBoardRankingScreen$3$1$1$2$1.readListState((LazyListState) target);
            case 1:
                return LeaderBoardBaseScreenKt.loginFromNotLoginState$lambda$3$lambda$2((String) target);
            default:
                return LeaderBoardRankingScreenKt.LeaderBoardRankingScreen$lambda$5$lambda$4((LeaderBoardViewModel) target);
        }
    }
}
