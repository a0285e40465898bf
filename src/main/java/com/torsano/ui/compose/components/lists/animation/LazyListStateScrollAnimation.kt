/*
 * Does the same swap as the grid version, but on a LazyListState. The private scrollPosition
 * object gets an IntStateScrollAnimation as its index delegate, starting at firstVisibleItemIndex.
 * Each later read of the index clears lastKnownFirstItemKey to null.
 */
package com.torsano.ui.compose.components.lists.animation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf

internal class LazyListStateScrollAnimation(listState: LazyListState) {
    /**
     * getDeclaredField searches only the runtime class itself, so scrollPosition must be declared
     * directly on it, not inherited.
     */
    private val scrollPositionField = listState::class.java.getDeclaredField("scrollPosition")
    private val scrollPositionHolder = listState.let {
        scrollPositionField.isAccessible = true
        scrollPositionField.get(listState)
    }

    init {
        // Replaces the scroll position's index state with a wrapper that reports each read
        scrollPositionField.type.getDeclaredField("index\$delegate").apply {
            isAccessible = true
            set(
                scrollPositionHolder,
                IntStateScrollAnimation(
                    state = mutableIntStateOf(listState.firstVisibleItemIndex),
                    onRemoveLastKnownFirstItemKey = {
                        scrollPositionField.type.getDeclaredField("lastKnownFirstItemKey").apply {
                            isAccessible = true
                            set(scrollPositionHolder, null)
                        }
                    }
                )
            )
        }
    }
}
