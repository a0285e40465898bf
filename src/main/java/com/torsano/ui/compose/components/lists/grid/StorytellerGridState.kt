/*
 * Holds a LazyGridState and implements reloadData and scrollToIndex on it. reloadData runs the
 * onBeforeReload hook, waits 300 ms if shouldDelay is set, then scrolls to the top unless
 * autoScroll is off.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import kotlinx.coroutines.delay

class StorytellerGridState(
    val lazyGridState: LazyGridState = LazyGridState()
) : StorytellerDataState {

    var onBeforeReload: (() -> Unit)? = null
    var shouldDelay = false
    var autoScroll = true

    override suspend fun reloadData() {
        onBeforeReload?.invoke()
        if(shouldDelay) {
            delay(300)
        }

        if (!autoScroll) return
        scrollToIndex(0)
    }

    override suspend fun scrollToIndex(index: Int) {
        // A negative index is skipped, while 0 or more scrolls there with offset 0.
        if (index > -1) {
            lazyGridState.scrollToItem(index, 0)
        }
    }
}
