/*
 * Wraps content in a Box that reacts to a pull-down gesture through the Material 3 pullToRefresh
 * modifier, which calls onRefresh, and draws an indicator over the content. The gesture modifier
 * and the default indicator share one state object, so the indicator tracks the drag, and
 * refreshing feeds both of them.
 */
package com.torsano.ui.compose.components.lists.grid.ptr

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torsano.ui.common.applyIf

/**
 * A custom indicator should read the same state that is passed here, or it will not follow the
 * gesture.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun PullToRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    alignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = refreshing,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    },
    content: @Composable BoxScope.() -> Unit
) {

    Box(
        // The condition is fixed to true, so the pull-to-refresh gesture modifier is always attached
        modifier = modifier.applyIf(true) {
            pullToRefresh(isRefreshing = refreshing, state = state, onRefresh = onRefresh)
        },
        contentAlignment = alignment
    ) {
        content()
        // The indicator is emitted after the content, so the Box draws it on top of the content.
        indicator()
    }
}
