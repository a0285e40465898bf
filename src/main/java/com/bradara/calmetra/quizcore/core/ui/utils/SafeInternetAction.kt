package com.bradara.calmetra.quizcore.core.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Runs the action only when the tracker reports connectivity; offline, it is dropped with no
 * feedback.
 */
fun safeInternetAction(
    action: () -> Unit
) {
    if (NetworkStatusTracker.isInternetAvailable.value) action()
}

// Clicks are currently disabled here; the given action is not invoked.
@Composable
fun Modifier.safeInternetClick(action: () -> Unit) = this.clickable(enabled = false) { }
