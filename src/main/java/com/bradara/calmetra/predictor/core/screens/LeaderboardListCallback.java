/*
 * Wraps the previous-day and next-day actions of a leaderboard as no-argument callbacks. Each
 * action captures the item list, the current index and the selection callback.
 */
package com.bradara.calmetra.predictor.core.screens;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeaderboardListCallback implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final List items;
    public final int index;

    /**
     * Takes index before items, the reverse of the field order.
     */
    public  LeaderboardListCallback(int index, List items, Function1 onClick,int kind){
        this.kind = kind;
        this.onClick = onClick;
        this.items = items;
        this.index = index;
    }
    @Override
    public Object invoke() {
        // Kind 0 steps to the previous day and every other kind steps to the next day. Both read
        // the same captured index, so the step happens inside LeaderboardKt.
        switch (kind){
            case 0:{
                final List items = this.items;
                final int index = this.index;
                return LeaderboardKt.selectPreviousDay(onClick,items, index);
            }
            default:{
                final List items = this.items;
                final int index = this.index;
                return LeaderboardKt.selectNextDay(onClick,items, index);
            }
        }
    }
}
