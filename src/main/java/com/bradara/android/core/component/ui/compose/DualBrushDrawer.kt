/*
 * Draws the content first, then paints both brushes over the full bounds, so the second brush lies
 * on top of the first.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush

fun Modifier.dualBrush(firstBrush: Brush, secondBrush: Brush): Modifier =
    this.drawWithCache {
        onDrawWithContent {
            drawContent()
            drawRect(firstBrush)
            drawRect(secondBrush)
        }
    }
