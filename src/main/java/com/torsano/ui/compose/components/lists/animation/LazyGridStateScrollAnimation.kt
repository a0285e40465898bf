/*
 * Reaches into a LazyGridState by reflection, takes its private scrollPosition object and swaps
 * that object's index delegate for an IntStateScrollAnimation that starts at the current first
 * visible index. From then on, every read of the index sets the holder's lastKnownFirstItemKey to
 * null. All of this runs in the constructor.
 */
package com.torsano.ui.compose.components.lists.animation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableIntStateOf

internal class LazyGridStateScrollAnimation(gridState: LazyGridState) {
    private val scrollPositionField = gridState::class.java.getDeclaredField("scrollPosition")
    private val scrollPositionHolder = gridState.let {
        scrollPositionField.isAccessible = true
        scrollPositionField.get(gridState)
    }

    init {
        // Replaces the scroll position's index state with a wrapper that reports each read
        scrollPositionField.type.getDeclaredField("index\$delegate").apply {
            isAccessible = true
            set(
                scrollPositionHolder,
                IntStateScrollAnimation(
                    state = mutableIntStateOf(gridState.firstVisibleItemIndex),
                    onRemoveLastKnownFirstItemKey = {
                        scrollPositionField.type.getDeclaredField("lastKnownFirstItemKey").apply {
                            // The field lookup sits inside the callback, so it repeats on every
                            // index read.
                            isAccessible = true
                            set(scrollPositionHolder, null)
                        }
                    }
                )
            )
        }
    }
}
