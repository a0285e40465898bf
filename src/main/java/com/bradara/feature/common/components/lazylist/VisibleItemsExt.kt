/*
 * Supplies a remembered VerticalListVisibleItemState and the visibility filter it relies on.
 * filterVisibleItems walks the layout's visible items and keeps, in layout order, those whose
 * visible share in percent is at least minVisiblePercent. With no position or height states it
 * measures against the viewport offsets; otherwise against a span of listHeight pixels from the
 * list's top.
 */
package com.bradara.feature.common.components.lazylist

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * remember has no keys, so the state is built once per call site and later argument changes,
 * including a new lambda or scope, are not applied.
 */
@Composable
fun rememberVisibleItemState(
    listState: LazyListState,
    coroutineScope: CoroutineScope,
    minVisiblePercent: Float,
    yGlobalPositionInPixelsForList: MutableFloatState,
    listHeight: MutableFloatState,
    onFirstItemVisible: () -> Unit = {},
) = remember {
    VerticalListVisibleItemState(
        listState = listState,
        coroutineScope = coroutineScope,
        minVisiblePercent = minVisiblePercent,
        yGlobalPositionInPixelsForList = yGlobalPositionInPixelsForList,
        listHeight = listHeight,
        onFirstItemVisible = onFirstItemVisible
    )
}


/**
 * Returns the items of which at least [minVisiblePercent] percent is visible, measured against the
 * viewport, or against the list's global position and height when both are given.
 */
fun LazyListState.filterVisibleItems(
    minVisiblePercent: Float,
    yGlobalPositionInPixelsForList: MutableFloatState? = null,
    listHeight: MutableFloatState? = null,
): List<LazyListItemInfo> {
    val visibleItems = mutableListOf<LazyListItemInfo>()
    // Viewport mode runs only when both states are null; any other combination takes the second
    // branch, which reads both.
    if (yGlobalPositionInPixelsForList == null && listHeight == null) {
        for (itemInfo in layoutInfo.visibleItemsInfo) {
            // start and end are the pixels hidden above and below; e.g. viewport 0..1000, offset
            // -50, size 200 gives start 50, end 0, so 100 - 50*100/200 = 75 percent.
            val start = max(0f, (layoutInfo.viewportStartOffset - itemInfo.offset).toFloat())
            val end = max(0f, (itemInfo.size + itemInfo.offset - layoutInfo.viewportEndOffset).toFloat())
            val visiblePercent = max(0f, 100f - (start + end) * 100f / itemInfo.size)

            if (visiblePercent >= minVisiblePercent) {
                visibleItems.add(itemInfo)
            }
        }
    } else {
        for (itemInfo in layoutInfo.visibleItemsInfo) {
            // Every coordinate adds the same global Y, so the tests effectively compare the item's
            // offset and offset+size against 0..listHeight.
            val startYInPixelsOfTheList = yGlobalPositionInPixelsForList!!.value
            val endYInPixelsOfTheList = yGlobalPositionInPixelsForList.value + listHeight!!.value

            val startYOfItemInPixels = yGlobalPositionInPixelsForList.value + itemInfo.offset
            val endYOfItemInPixels = yGlobalPositionInPixelsForList.value + itemInfo.offset + itemInfo.size

            val startsInsideList = startYOfItemInPixels >= startYInPixelsOfTheList && startYOfItemInPixels <= endYInPixelsOfTheList
            val endsInsideList = endYOfItemInPixels >= startYInPixelsOfTheList && endYOfItemInPixels <= endYInPixelsOfTheList

            val visibilityPercentage = when {
                startsInsideList && endsInsideList -> 100f
                startsInsideList -> {
                    // Item overflows the bottom; e.g. height 800, offset 700, size 200 gives 100
                    // hidden pixels and 50 percent.
                    val endVisiblePart = endYOfItemInPixels - endYInPixelsOfTheList
                    val endVisibilityPercentage = 100f - (endVisiblePart * 100f / itemInfo.size)
                    // Out-of-range results become -1, so they fail any non-negative threshold.
                    if (endVisibilityPercentage in 0f..100f) endVisibilityPercentage else -1f
                }

                else -> {
                    // Here the item does not start inside, so its visible part is measured from
                    // the list top; e.g. offset -150, size 200 gives 50 pixels, 25 percent.
                    val startVisiblePart = endYOfItemInPixels - startYInPixelsOfTheList
                    val startVisibilityPercentage = startVisiblePart * 100f / itemInfo.size
                    if (startVisibilityPercentage in 0f..100f) startVisibilityPercentage else -1f
                }
            }

            if (visibilityPercentage >= minVisiblePercent) {
                visibleItems.add(itemInfo)
            }
        }
    }
    return visibleItems
}
