/*
 * Draws an optional drawable as the header background of a collapsing toolbar, moving it with a
 * parallax effect as the toolbar collapses.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
fun CollapsingToolbarScope.HeaderBackground(
    @DrawableRes backgroundRes: Int?
) {
    // The Box is laid out even when there is no resource, so the header keeps its size with an
    // empty background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .parallax(0.2f),
        contentAlignment = Alignment.TopStart,
    ) {
        backgroundRes?.let {
            // The image matches the Box's size and FillBounds stretches it to fill that area
            // without keeping its aspect ratio; it has no content description, so accessibility
            // services skip it.
            Image(
                modifier = Modifier.matchParentSize(),
                painter = loadPainter(resId = backgroundRes),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}
