/*
 * Wraps a remembered LazyListState in a StorytellerRowState that survives recreation through
 * StorytellerRowState.Saver.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberStorytellerRowState(
    key: String? = null
): StorytellerRowState {
    // Providing a default LazyListState
    val lazyListState = rememberLazyListState()
    // A changed key drops the saved state, and the block below runs only when nothing is restored.
    return rememberSaveable(key, saver = StorytellerRowState.Saver) {
        StorytellerRowState(lazyListState)
    }
}
