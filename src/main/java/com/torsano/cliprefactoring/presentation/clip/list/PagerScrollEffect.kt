/*
 * Registers up and down actions with a FocusNavigator that animate the pager one page back or
 * forward in the given scope; with no navigator supplied, run() does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import com.torsano.ui.util.FocusNavigator
import kotlinx.coroutines.CoroutineScope

private class PagerScrollEffect(
    private val snackbarHostState: FocusNavigator?,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) {
    fun run() {
        if (snackbarHostState != null) {
            // Each run() builds fresh launchers bound to the current pager state and scope.
            FocusNavigator.setActions(
                snackbarHostState,
                up = ScrollToPreviousLauncher(pagerState, scope),
                down = ScrollToNextLauncher(pagerState, scope)
            )
        }
    }
}
