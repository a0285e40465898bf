/*
 * Provides a @Composable () -> Unit that holds ClipTabRow's five arguments and passes them on
 * unchanged each time it is composed.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

/** Re-runs ClipTabRow with the captured arguments. */
private class TabContentComposable(
    private val tabsState: ClipUiState,
    private val scopeKey: Long,
    private val pagerState: PagerState,
    private val forYouCallback: LaunchClipCoroutine,
    private val followingCallback: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ClipTabRow(
            tabsState,
            scopeKey,
            pagerState,
            forYouCallback,
            followingCallback
        )
    }
}
