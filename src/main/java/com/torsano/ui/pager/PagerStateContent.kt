/*
 * Holds one bottom-sheet state and its three callbacks; Content passes them unchanged to
 * PagerStateRenderer.renderState, which decides what gets drawn.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable

private class PagerStateContent(
    private val state: BottomSheetState2,
    private val onLoadingStateListener: (LoadingState2) -> Unit,
    private val onDismiss: (isStateUpdate: Boolean) -> Unit,
    private val onRetryClick: (ContentState) -> Unit,
) {
    @Composable
    fun Content() {
        PagerStateRenderer.renderState(
            state = state,
            onLoadingStateListener = onLoadingStateListener,
            onDismiss = onDismiss,
            onRetryClick = onRetryClick,
        )
    }
}
