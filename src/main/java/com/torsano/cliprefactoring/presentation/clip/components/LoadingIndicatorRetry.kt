package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The spinner a clip shows while its player retries after a retryable error; nothing when not
 * [visible]. The player's loading spinner colour, over the last frame.
 */
@Composable
internal fun LoadingIndicatorRetry(visible: Boolean) {
    if (visible) LoadingIndicator(Color(0xFF1C62EB))
}
