/*
 * Holds a LazyListState plus the last index requested through scrollToIndex, and carries out
 * StorytellerDataState's reload and scroll requests on that list. reloadData scrolls to the start,
 * waits when animate is set, then invokes onReloaded. The companion Saver stores three ints and
 * rebuilds the state from them. onReloaded and animate are not saved, so a restored state has no
 * callback and animation off.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import kotlinx.coroutines.delay

// Holds the row's scroll position and performs the scrolling; Saver keeps it restorable
@Suppress("MemberVisibilityCanBePrivate", "unused")
class StorytellerRowState(
    internal val lazyListState: LazyListState = LazyListState()
) : StorytellerDataState {

    /**
     * Last index passed to scrollToIndex, kept apart from the list's own position.
     */
    internal val savedIndex = mutableIntStateOf(0)

    fun getSavedIndex(): Int = savedIndex.intValue

    internal var onReloaded: (() -> Unit)? = null
    internal var animate = false

    override suspend fun reloadData() {
        // onReloaded runs only after this scroll returns, and 200 ms later when animate is true.
        scrollToIndex(0)
        if (animate) delay(200)
        onReloaded?.invoke()
    }

    override suspend fun scrollToIndex(index: Int) {
        // A negative index is ignored and leaves savedIndex unchanged.
        if (index < 0) return

        if (!animate) {
            lazyListState.scrollToItem(index)
        } else {
            try {
                lazyListState.animateScrollToItem(index)
            } catch (e: Exception) {
                // Any exception from the animated scroll falls back to an immediate jump to the
                // same index.
                lazyListState.scrollToItem(index)
            }
        }

        // This is set only after the scroll returns, so an exception thrown by the non-animated
        // path skips it.
        savedIndex.intValue = index
    }

    companion object {
        /**
         * Restore reads by position. For example, [4, 3, 120] gives a list at item 3 with a 120 px
         * offset and a savedIndex of 4.
         */
        val Saver: Saver<StorytellerRowState, List<Int>> = Saver(
            save = { state ->
                listOf(
                    state.getSavedIndex(),
                    state.lazyListState.firstVisibleItemIndex,
                    state.lazyListState.firstVisibleItemScrollOffset
                )
            },
            restore = { savedState ->
                StorytellerRowState(
                    LazyListState(
                        firstVisibleItemIndex = savedState[1],
                        firstVisibleItemScrollOffset = savedState[2]
                    )
                ).also { restored ->
                    restored.savedIndex.intValue = savedState[0]
                }
            }
        )
    }
}
