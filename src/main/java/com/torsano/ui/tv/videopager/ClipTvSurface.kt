/*
 * Wraps the TV Material3 clickable Surface in a fixed look for clip tiles: a 4dp rounded shape, a
 * transparent container, the library's default focus scale, and a 2dp white border that appears
 * only when focused. The caller supplies the modifier, click handler and content.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface

@Composable
internal fun ClipTvSurface(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable (BoxScope.() -> Unit)
) {
    // One shape shared by the surface and its focused border
    val shape = RoundedCornerShape(4.dp)
    // Only the focused border is set, so other focus states keep the library's default border.
    Surface(
        modifier = modifier,
        onClick = onClick,
        shape = ClickableSurfaceDefaults.shape(
            shape
        ),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.Transparent,
        ),
        scale = ClickableSurfaceDefaults.scale(),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(
                border = BorderStroke(width = 2.dp, color = Color.White),
                shape = shape,
            )
        ),
        content = content
    )
}
