/*
 * Performs an anchor jump. It stores the anchor index as the scroll target, shows the indicator
 * and animates the list. After a 250 ms pause it calls setAnchorActive with false for the anchor.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun scrollToAnchorAction(
    isAutoScrolling: MutableState<Boolean>,
    scrollTargetIndex: MutableState<Int?>,
    showIndicator: MutableState<Boolean>,
    listState: LazyListState,
    headerOffset: Int,
    scrollOffset: Int,
    viewModel: ArticleDetailScreenViewModel,
    anchorIndexState: State<Int>,
    firstVisibleState: State<Int>
) {
    isAutoScrolling.value = false
    val targetIndex = anchorIndexState.value
    scrollTargetIndex.value = targetIndex
    showIndicator.value = true
    val firstVisible = firstVisibleState.value
    // The target item is firstVisibleState plus headerOffset, so 2 plus 3 scrolls to item 5.
    listState.animateScrollToItem(
        index = firstVisible + headerOffset,
        scrollOffset = scrollOffset
    )
    delay(250)
    viewModel.setAnchorActive(anchorIndexState.value, false)
}
