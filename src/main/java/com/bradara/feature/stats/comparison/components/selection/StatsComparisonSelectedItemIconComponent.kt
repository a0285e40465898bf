/*
 * Draws the round selection indicator used by both comparison selection rows. It is a circle of
 * the l spacing size that hands selectModifier the isSelected flag along with an accent-fill block
 * and a 1dp circular border block. A tinted check mark appears only when the item is selected.
 */
package com.bradara.feature.stats.comparison.components.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun StatsComparisonSelectedItemIcon(isSelected: Boolean) {
    val selectedBackgroundColor = UefaTheme.colors.brand.accent01
    val strokeColor = UefaTheme.colors.neutral.ui03
    val iconSize = UefaTheme.sizes.spacing.l

    // clip(CircleShape) comes before selectModifier, so any background drawn after it is cut to
    // the circle instead of filling the square box.
    Box(
        modifier = Modifier
            .size(iconSize)
            .clip(CircleShape)
            .selectModifier(
                isSelected,
                { background(selectedBackgroundColor) },
                { border(1.dp, strokeColor, CircleShape) }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The check is a fixed 16dp, centred in the box, stretched by FillBounds and tinted with
        // the inverse text colour; the null contentDescription marks it as decorative.
        if (isSelected) {
            Image(
                imageVector = Icons.Filled.Done,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.textInverse)
            )
        }
    }
}
