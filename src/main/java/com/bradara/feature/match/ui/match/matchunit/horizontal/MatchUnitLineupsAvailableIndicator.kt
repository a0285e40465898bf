/*
 * Draws a label's text as a small pill: the rounded clip gives the corners, a neutral fill sits
 * behind the text, and the text is in the brand accent color with horizontal-only padding.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun LineupsAvailableIndicator(modifier: Modifier, linupsLabel: String) {
    // Clip comes before background, so the rectangular fill is cut to the rounded corners. Padding
    // comes after background, so it adds fill around the text rather than space outside the pill.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.s))
            .background(color = UefaTheme.colors.neutral.text01, shape = RectangleShape)
            .padding(horizontal = UefaTheme.sizes.spacing.s, vertical = 0.dp),
        text = linupsLabel,
        color = UefaTheme.colors.brand.accent01,
        style = UefaTheme.typography.xs2_110_SystemSemi
    )
}
