/*
 * Passes the pull-refresh progress, read at call time, to the callback; progress is only reported
 * when report() is called.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.material.pullrefresh.PullRefreshState

private class PullRefreshProgressReporter(
    private val onProgressChanged: (Float) -> Unit,
    private val pullRefreshState: PullRefreshState
) {
    fun report() {
        val progress = pullRefreshState.progress
        onProgressChanged(progress)
    }
}
