/*
 * Draws a circular border for a round tile from a RoundTileBackground: a two-color linear gradient
 * when the background has one, otherwise a flat border in its color. The gradient path keeps the
 * laid-out size in remembered state and maps the start and end positions against it through
 * GradientPositionOffsets, so the brush is rebuilt after each size change.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.torsano.ui.common.GradientPositionOffsets

/**
 * Receives the modifier it extends as modifierLocal and appends to it with then, so earlier
 * modifiers stay first in the chain.
 */
private class BorderCircleBackgroundModifier(
    private val background: RoundTileBackground,
    private val borderWidth: Dp,
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifierLocal: Modifier): Modifier {
        val gradient = background.gradient
        if (gradient != null) {
            // Starts as IntSize.Zero, so the first composition places both gradient ends against a
            // zero size until layout writes the real size and triggers recomposition.
            var size by remember { mutableStateOf(IntSize.Zero) }
            // Tracks the laid-out size so the gradient offsets span the whole border.
            val onGloballyPositionedMod = modifierLocal.then(
                Modifier.onGloballyPositioned { coords ->
                    size = coords.size
                }
            )
            return onGloballyPositionedMod.then(
                Modifier.border(
                    width = borderWidth,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(gradient.startColor), Color(gradient.endColor)
                        ),
                        start = GradientPositionOffsets.toOffset(gradient.startPosition, size),
                        end = GradientPositionOffsets.toOffset(gradient.endPosition, size),
                    ),
                    shape = CircleShape
                )
            )
        } else {
            return modifierLocal.then(
                Modifier.border(borderWidth, background.color, CircleShape)
            )
        }
    }
}
