/*
 * Paints the round tile's live chip as a filled circle, taking its colors from the theme's
 * tiles.roundTile.liveChip settings. A gradient is drawn only when the chip is active and a
 * gradient is configured. The gradient path tracks the laid-out size in remembered state and maps
 * its start and end positions against that size.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.IntSize
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.GradientPositionOffsets

private class LiveChipBackgroundModifier(
    private val theme: UiTheme.Theme,
    private val isActive: Boolean,
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifierLocal: Modifier): Modifier {
        val liveChip = theme.tiles.roundTile.liveChip
        val gradient = liveChip.gradient
        // Both conditions must hold: an inactive chip uses inactiveColor even when a gradient
        // exists, and an active chip without a gradient falls back to activeColor.
        if (gradient != null && isActive) {
            // Starts as IntSize.Zero, so the first pass places both gradient ends against a zero
            // size; the write from onGloballyPositioned then recomposes with the measured size.
            var size by remember { mutableStateOf(IntSize.Zero) }
            // Tracks the laid-out size so the gradient offsets span the whole chip.
            val onGloballyPositionedMod = modifierLocal.then(
                Modifier.onGloballyPositioned { coords ->
                    size = coords.size
                }
            )
            return onGloballyPositionedMod.then(
                Modifier.background(
                    shape = CircleShape,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(gradient.startColor), Color(gradient.endColor)
                        ),
                        start = GradientPositionOffsets.toOffset(gradient.startPosition, size),
                        end = GradientPositionOffsets.toOffset(gradient.endPosition, size)
                    ),
                )
            )
        } else {
            return modifierLocal.then(
                Modifier.background(
                    color = if (isActive) Color(liveChip.activeColor) else Color(liveChip.inactiveColor),
                    shape = CircleShape,
                )
            )
        }
    }
}
