/*
 * Wraps a captured MutableState in a Function0 so one of two LeaderboardDropdownScreenKt functions
 * can be called with it later: selector 0 picks invokeDismissMenu$lambda$1, and any other value
 * picks invokeLeaderboardDropdownMenu$lambda$4.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class LeaderBoardStateHolderCallback implements Function0 {
    // Picks which call invoke() forwards to.
    public final int selector;

    public LeaderBoardStateHolderCallback(MutableState mutableState, int i) {
        this.selector = i;
        this.state = mutableState;
    }

    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return LeaderboardDropdownScreenKt.invokeDismissMenu$lambda$1(state);
            default:
                return LeaderboardDropdownScreenKt.invokeLeaderboardDropdownMenu$lambda$4(state);
        }
    }
}
