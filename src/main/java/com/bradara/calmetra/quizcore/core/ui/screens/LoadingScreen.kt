/*
 * Draws a small circular spinner centered inside the caller's modifier bounds while loading, and
 * emits nothing otherwise.
 */
package com.bradara.calmetra.quizcore.core.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Generic loading pane. Caller controls visibility via `isLoading`; rendering nothing when `false` lets callers
 * compose this directly without extra branching.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier.fillMaxSize(), isLoading: Boolean) {
    // When isLoading is false, no layout node is emitted, so even the default fillMaxSize modifier
    // takes no space.
    if (isLoading) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            // The indicator sits inside a MaterialTheme scope, but its color is set explicitly
            // from the app Theme rather than taken from Material defaults.
            MaterialTheme {
                // Fixed 28.dp diameter with a 4.dp stroke and butt caps, so the spinner arc has
                // square ends.
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = Theme.colors.base.interaction,
                    strokeWidth = 4.dp,
                    strokeCap = StrokeCap.Butt
                )
            }
        }
    }
}
