/*
 * Turns a single click value into a call on FriendsPredictionsKt. Each call passes the captured
 * change callback, the state and the selected-index state along with the value.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.bradara.calmetra.predictor.core.model.League;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FriendsPredictionsHandler implements Function1 {
    /**
     * Selects the target: 0 routes to the league-leaderboard click handler, and any other value
     * opens head-to-head.
     */
    public final int kind;
    public final Function2 onChange;
    public final MutableIntState selectedIndex;
    public final State state;

    public FriendsPredictionsHandler(
            Function2 onChange,
            State state,
            MutableIntState selectedIndex,
            int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument type depends on kind. Kind 0 casts it to League and every other kind casts
        // it to Integer, so passing the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0:
                League it1 = (League) obj;
                return FriendsPredictionsKt.onLeagueLeaderboardClick(
                        this.onChange,
                        state,
                        selectedIndex,
                        it1
                );
            default:
                Integer it = (Integer) obj;
                return FriendsPredictionsKt.openHeadToHead(
                        this.onChange,
                        state,
                        selectedIndex,
                        it
                );
        }

    }
}
