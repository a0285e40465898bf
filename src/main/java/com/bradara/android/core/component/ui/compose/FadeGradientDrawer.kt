/*
 * Offers a modifier that returns itself unchanged and a fade that draws a fixed vertical gradient
 * over the content after the content is drawn.
 */
package com.bradara.android.core.component.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Leaves the modifier it is applied to as it is. */
internal val unchangedModifier: Modifier.() -> Modifier = { this }

fun Modifier.fadeGradient(): Modifier =
    drawWithCache {
        onDrawWithContent {
            drawContent()
            // The stops at 0f and 0.6f share one colour, so the top 60% gets a flat tint and only
            // the bottom 40% blends towards the last colour.
            drawRect(
                brush =
                    Brush.verticalGradient(
                        0f to Color(0x1A363636),
                        0.6f to Color(0x1A363636),
                        1f to Color(0xB1232323),
                    ),
            )
        }
    }
