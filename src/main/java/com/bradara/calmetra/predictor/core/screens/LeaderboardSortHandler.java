/*
 * Forwards an item selection from a leaderboard list, received as a boxed Integer, to one of two
 * LeaderboardKt handlers. The captured change callback and selected-index state go along with the
 * index.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardSortHandler implements Function1 {
    public final int kind;
    public final Function2 onChange;
    public final MutableIntState selectedIndex;

    public LeaderboardSortHandler(Function2 onChange, MutableIntState selectedIndex,int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Object invoke(Object obj) {
        // Kind 0 handles a selection in the main list and any other kind handles one in the nearby
        // list. A non-Integer argument throws ClassCastException, and a null argument throws
        // NullPointerException.
        switch (kind){
            case 0:{
                final int it = (int) (Integer) obj;
                return LeaderboardKt.onItemSelected(onChange, selectedIndex, it);
            }
            default:{
                final int index = (int) (Integer) obj;
                return LeaderboardKt.onNearbyItemSelected(onChange, selectedIndex, index);
            }
        }

    }
}
