/*
 * Binds the leaderboard item and selector wrappers to Compose's two-argument content form. The
 * item index, the item list, the click callback and the changed flags are captured up front, and
 * the Composer and an Int are added at call time.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardRowContent implements Function2 {
    public final int kind;
    public final int index;
    public final int changed;
    public final List items;
    public final Function1 onClick;

    /**
     * The (int, List) parameter order selects kind 0, the item wrapper.
     */
    public LeaderboardRowContent(int index, List items, Function1 onClick, int changed) {
        kind = 0;
        this.index = index;
        this.items = items;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * The (List, int) parameter order selects kind 1, the selector wrapper. Swapping the first two
     * arguments at a call site therefore switches which composable renders.
     */
    public LeaderboardRowContent(List items, int index, Function1 onClick, int changed) {
        kind = 1;
        this.items = items;
        this.index = index;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        switch (kind){
            case 0:{
                final Composer composer = (Composer) obj;
                final int i = (int) (Integer) obj1;
                // Both branches forward the captured values in the same order, index then items.
                // Only the target function differs.
                return LeaderboardKt.ItemWrapper(index, items, onClick, changed, composer, i);
            }
            default:{
                final Composer composer = (Composer) obj;
                final int i = (int) (Integer) obj1;
                return LeaderboardKt.SelectorWrapper(index, items, onClick, changed, composer, i);
            }
        }
    }
}
