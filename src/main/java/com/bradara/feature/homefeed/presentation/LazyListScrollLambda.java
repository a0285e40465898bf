/*
 * Reads one scroll measurement from a LazyListState, chosen by $factoryId. Id 0 gives the first
 * visible item's scroll offset, 1 gives that item's index, and any other id gives the index of the
 * last visible item, or null.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListScrollLambda implements Function0 {
    public final int $factoryId;
    public final LazyListState $listState;

    public LazyListScrollLambda(LazyListState listState, int factoryId) {
        this.$factoryId = factoryId;
        this.$listState = listState;
    }

    @Override
    public final Object invoke() {
        int factoryId = this.$factoryId;
        switch (factoryId) {
            case 0: {
                // Offset in pixels into the first visible item, e.g. 0 when that item's top is
                // flush with the list's top.
                return this.$listState.getFirstVisibleItemScrollOffset();
            }

            case 1: {
                return this.$listState.getFirstVisibleItemIndex();
            }

            default: {
                // lastOrNull gives null for an empty visible list, so the result is null rather
                // than an exception; with items 4 to 9 visible it is 9.
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(
                        this.$listState.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo != null ? lazyListItemInfo.getIndex() : null;
            }
        }
    }
}
