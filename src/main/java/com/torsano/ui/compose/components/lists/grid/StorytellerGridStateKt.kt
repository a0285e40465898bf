/*
 * Creates a StorytellerGridState around a remembered LazyGridState. Only the wrapper is rebuilt
 * when key changes, so the inner scroll state carries over.
 */
@file:JvmName("StorytellerGridStateKt")

package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberStorytellerGridState(key: String? = null): StorytellerGridState {
    val lazyGridState = rememberLazyGridState()
    return remember(key1 = key) {
        StorytellerGridState(lazyGridState)
    }
}
