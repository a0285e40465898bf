/*
 * Computes a Pair of the anchor position to highlight and whether the list can no longer scroll
 * forward, reading the live LazyListState on each invoke. It returns null when nothing is visible,
 * anchors are empty, updates are ignored or it is disabled. At the list end or while flinging it
 * picks the last anchor. Otherwise it uses indexMap for the first visible item reaching the
 * viewport center, then falls back to scanning anchors backward.
 */
package com.bradara.feature.eidos.article;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bradara.feature.eidos.ui.data.ArticleAnchor;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Calculates both the correct highlighted anchor and `isAtEnd` based on the live LazyList state.
 */
public final class ArticleAnchorFinder implements Function0 {

    public final boolean disabled;

    public final LazyListState listState;
    /**
     * The backward fallback scan returns the highest position whose anchored item index is at or
     * below the target, so it finds the nearest preceding anchor only when anchors are sorted by
     * that index.
     */
    public final List anchors;

    public final MutableState isFlinging;
    /**
     * Maps a list item index, after indexOffset is subtracted, to the anchor position returned as
     * the result.
     */
    public final State indexMap;
    public final MutableState ignoreUpdates;
    public final CoroutineScope scope;
    /**
     * Subtracted from each LazyList item index before it is looked up in indexMap or compared with
     * anchor indexes.
     */
    public final State indexOffset;

    /**
     * The MutableState argument becomes ignoreUpdates and the last State argument becomes
     * indexMap, so callers must follow this parameter order rather than the field order.
     */
    public ArticleAnchorFinder(
        final LazyListState listState,
        final List list,
        final MutableState mutableState,
        final boolean disabled,
        final MutableState isFlinging,
        final CoroutineScope scope,
        final State indexOffset,
        final State states
    ) {
        this.listState = listState;
        this.anchors = list;
        this.ignoreUpdates = mutableState;
        this.disabled = disabled;
        this.isFlinging = isFlinging;
        this.scope = scope;
        this.indexOffset = indexOffset;
        this.indexMap = states;
    }

    @Override
    public final Object invoke() {
        final LazyListState listState = this.listState;
        final List visibleItems = listState.getLayoutInfo().getVisibleItemsInfo();
        if (visibleItems.isEmpty()) {
            return null;
        }
        final List anchors = this.anchors;
        if (anchors.isEmpty() || (Boolean) this.ignoreUpdates.getValue() || this.disabled) {
            return null;
        }
        final LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
        int lastIndex = CollectionsKt.getLastIndex(anchors);
        final boolean canScrollForward = listState.getCanScrollForward();
        final boolean atEnd = !canScrollForward;
        Integer value;
        // Flinging is handled like reaching the end: both skip the center search and select the
        // last anchor, though atEnd stays false while flinging.
        if (canScrollForward && !(Boolean) this.isFlinging.getValue()) {
            final int viewportSpan = layoutInfo.getViewportEndOffset() - layoutInfo.getViewportStartOffset();
            final int viewportStart = layoutInfo.getViewportStartOffset();
            // Example: a viewport from 0 to 1000 gives a center of 500, so an item whose top
            // offset is 600 is skipped.
            final int center = viewportSpan / 2 + viewportStart;
            final Iterator iterator = visibleItems.iterator();
            // first visible item that maps to an anchor and starts at or above the viewport center
            LazyListItemInfo lazyListItemInfo = null;
            while (iterator.hasNext()) {
                final LazyListItemInfo info = (LazyListItemInfo) iterator.next();
                final int itemIndex = info.getIndex() - ((Number) this.indexOffset.getValue()).intValue();
                if (((Map) this.indexMap.getValue()).containsKey(itemIndex) && info.getOffset() <= center) {
                    lazyListItemInfo = info;
                    break;
                }
            }
            if (lazyListItemInfo != null) {
                value = (Integer) ((Map) this.indexMap.getValue()).get(lazyListItemInfo.getIndex() - ((Number) this.indexOffset.getValue()).intValue());
            }
            else {
                value = null;
            }
            if (value == null) {
                // Example: anchored indexes 0, 5 and 12, first visible item 9 and offset 2 give a
                // target of 7, so the scan passes 12, stops at 5 and yields position 1.
                final int anchoredItemIndex = listState.getFirstVisibleItemIndex() - ((Number) this.indexOffset.getValue()).intValue();
                final ListIterator<ArticleAnchor> listIterator = anchors.listIterator(anchors.size());
                int nextIndex = -1;
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().getAnchoredItemIndex() <= anchoredItemIndex) {
                        // After previous() returns an element, nextIndex() is that element's
                        // position in the list.
                        nextIndex = listIterator.nextIndex();
                        break;
                    }
                }
                if (nextIndex >= 0) {
                    value = nextIndex;
                }
                else {
                    value = null;
                }
            }
        }
        else {
            value = lastIndex;
        }
        return new Pair<>(value, atEnd);
    }
}
