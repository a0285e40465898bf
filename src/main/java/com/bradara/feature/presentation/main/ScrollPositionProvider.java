/*
 * Reads one integer from a LazyListState each time it is invoked: either the pixel offset of the
 * first visible item or that item's index, picked by the variant.
 */
package com.bradara.feature.presentation.main;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScrollPositionProvider implements Function0<Integer> {
    // 0 reports the scroll offset, anything else the first visible index
    public final int variant;
    public final LazyListState listState;

    public ScrollPositionProvider(LazyListState lazyListState, int i) {
        this.variant = i;
        this.listState = lazyListState;
    }

    @Override
    public final Integer invoke() {
        int firstVisibleItemIndex;
        // Any variant other than 0, including negative values, falls through to the index branch.
        switch (this.variant) {
            case 0:
                firstVisibleItemIndex = this.listState.getFirstVisibleItemScrollOffset();
                break;
            default:
                firstVisibleItemIndex = this.listState.getFirstVisibleItemIndex();
                break;
        }
        return Integer.valueOf(firstVisibleItemIndex);
    }
}
