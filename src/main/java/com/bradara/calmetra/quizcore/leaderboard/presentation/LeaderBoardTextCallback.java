/*
 * Pairs a captured String with the LeaderBoardContactor.State passed to invoke() and forwards both
 * to one of two functions: selector 0 picks invokeSuspend$lambda$1$lambda$0 on
 * LeaderBoardViewModel$getUserGuid$1, and any other value picks resetRankingState$lambda$5.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import kotlin.jvm.functions.Function1;

public final class LeaderBoardTextCallback implements Function1 {
    // Picks which call invoke() forwards to.
    public final int selector;

    public LeaderBoardTextCallback(String str, int i) {
        this.selector = i;
        this.text = str;
    }
    public final String text;

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                return LeaderBoardViewModel$getUserGuid$1.invokeSuspend$lambda$1$lambda$0(text, (LeaderBoardContactor.State) obj);
            default:
                return LeaderBoardViewModel.resetRankingState$lambda$5(text, (LeaderBoardContactor.State) obj);
        }
    }
}
