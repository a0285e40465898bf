/*
 * Fills the available space with the given background and centers a circular progress indicator in
 * the given color. In tooling previews it draws a determinate ring held at PreviewProgress.
 * Everywhere else it draws the indeterminate, spinning form.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/** The fixed progress a preview shows in place of the spinning indicator. */
private const val PreviewProgress = 0.75f

@Composable
internal fun LoadingIndicator(color: Color, backgroundColor: Color = Color.Transparent) {
    // The transparent default lets content beneath stay visible, and fillMaxSize makes the
    // indicator center on the whole parent area.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape)) {
        // LocalInspectionMode is true only when rendering in inspection or preview, so the preview
        // gets a still three-quarter ring.
        if (LocalInspectionMode.current) {
            CircularProgressIndicator(
                progress = PreviewProgress,
                modifier = Modifier.align(Alignment.Center),
                color = color
            )
        } else {
            // Passing no progress value selects the indeterminate indicator.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = color)
        }
    }
}
