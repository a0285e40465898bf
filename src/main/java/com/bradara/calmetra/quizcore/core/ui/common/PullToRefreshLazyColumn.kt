/*
 * Shows the items in a LazyColumn wrapped in a Material 3 PullToRefreshBox. The caller owns the
 * refreshing flag: it must set the flag to true while its reload runs and back to false when the
 * reload ends, because the box only reports the pull through onRefresh.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A lazy list of [items] that asks for a reload ([onRefresh]) when pulled down. */
@Composable
fun <T> PullToRefreshLazyColumn(
    items: List<T>,
    content: @Composable (T) -> Unit,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The caller's modifier sizes the box, not the list, and the list fills whatever space the box
    // gets.
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = modifier) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = state, contentPadding = contentPadding) {
            // The items have no keys, so each row is identified by its position in the list.
            items(items) { item -> content(item) }
        }
    }
}
