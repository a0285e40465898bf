/*
 * Draws a square placeholder card for loading states: a vertical two-color gradient background
 * chosen by theme, with two rounded bars stacked near the bottom edge, the second one 60% as wide
 * as the first. CardLoadingBackground provides the gradient box and runs any content inside its
 * BoxScope. CardsLoading passes the bar column in as that content so it can align the column to
 * the bottom. The theme defaults to the system setting, but callers can force either palette.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf

/**
 * Gradient stops for the light theme, from top to bottom; verticalGradient spreads them evenly
 * over the box height.
 */
internal val lightColors = persistentListOf(
    Color(0xFFF1F2F3),
    Color(0xFFDCDDDF)
)

internal val darkColors = persistentListOf(
    Color(0xFF2B2C2D),
    Color(0xFF252627)
)

@Composable
internal fun CardLoadingBackground(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = {},
) {
    // darkTheme is a parameter instead of being read here, so callers and previews can force
    // either palette.
    val colors = if (darkTheme) darkColors else lightColors
    val backgroundColor = Brush.verticalGradient(colors = colors)
    Box(modifier = modifier.background(backgroundColor)) {
        content()
    }
}

@Composable
internal fun CardsLoading(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    // fillMaxWidth followed by aspectRatio(1.0f) sets the height equal to the resolved width, so a
    // 360dp-wide card is also 360dp tall.
    CardLoadingBackground(
        modifier = modifier.fillMaxWidth().aspectRatio(1.0f),
        content = {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(26.dp)
                        .background(if (darkTheme) Color(0xFF3C3D3D) else Color(0xFFF4F4F5), RoundedCornerShape(50.dp)),

                    )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(26.dp)
                        .background(if (darkTheme) Color(0xFF3C3D3D) else Color(0xFFF4F4F5), RoundedCornerShape(50.dp))
                )
            }
        }
    )
}

@Composable
private fun CardsLoadingPreview() {
    // No darkTheme argument is passed, so this follows the system theme.
    CardsLoading()
}
