/*
 * Wraps a LazyListState as a zero-argument function that returns its first visible item index,
 * boxed as an Integer.
 */
package com.bradara.feature.match.presentation.matches;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class FirstVisibleItemGetter implements Function0 {
    public final int kind;
    public final LazyListState state;

    public FirstVisibleItemGetter(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.state = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int firstVisibleItemIndex;
        // Both branches make the same call, so every kind value gives the same result, read from
        // the state at the moment of each invoke.
        switch (this.kind) {
            case 0:
                firstVisibleItemIndex = this.state.getFirstVisibleItemIndex();
                return Integer.valueOf(firstVisibleItemIndex);
            default:
                firstVisibleItemIndex = this.state.getFirstVisibleItemIndex();
                return Integer.valueOf(firstVisibleItemIndex);
        }
    }
}
