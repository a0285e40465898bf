/*
 * Draws a skeleton tile in the 2:3 shape of a story tile, filled with the dark or light vertical
 * gradient pair from Utils, with optional pill-shaped bars at the bottom standing in for a
 * two-line title. The bars follow the theme's title gravity horizontally and take their height
 * from the theme's title text size and line height inside a custom layout. The two previews take
 * Storyteller.theme or build a default light-and-dark theme, then clip the tile to the rectangular
 * tile corner radius.
 */
package com.torsano.ui.compose.components.tiles

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torsano.Storyteller
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.UiThemeBuilder

@Composable
fun SquarePlaceholderTile(
    theme: UiTheme.Theme,
    dark: Boolean,
    showLines: Boolean,
    modifier: Modifier = Modifier,
) {
    // Width to height is 2:3, so a 120 dp wide tile is 180 dp tall; padding comes after
    // background, so the gradient covers the whole box and only the bars are inset.
    Box(
        modifier = modifier.aspectRatio(2f / 3f)
            .background(if (dark) Brush.verticalGradient(darkGradientPair) else Brush.verticalGradient(lightGradientPair))
            .padding(10.dp, 9.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            // Vertical gravity bits are cleared so only the horizontal part picks the alignment
            horizontalAlignment = when (theme.storyTiles.title.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                // Only the relative START and END values match here; absolute LEFT or RIGHT keep
                // no relative bit after masking and fall through to centred.
                Gravity.START -> Alignment.Start
                Gravity.END -> Alignment.End
                else -> Alignment.CenterHorizontally
            }
        ) {
            // With showLines false the column stays empty and the tile shows only its gradient.
            if (showLines) {
                TitlePlaceholder(theme, dark, modifier = Modifier.fillMaxWidth(1.00f))
                // The full-width bar makes the column span the padded tile, so this bar covers 53%
                // of it, e.g. 100 dp gives 53 dp, placed by the column's alignment.
                TitlePlaceholder(theme, dark, modifier = Modifier.fillMaxWidth(0.53f))
            }
        }
    }
}

@Composable
private fun TitlePlaceholder(theme: UiTheme.Theme, dark: Boolean, modifier: Modifier) {
    // CircleShape fully rounds the bar into a pill; in light mode the colour is transparent, so
    // the bar only takes up space.
    Box(
        modifier = modifier
            .background(if (dark) Color(0x1AFFFFFF) else Color.Transparent, CircleShape)
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                val theTile = theme.storyTiles
                // A height at or over the cap becomes cap minus 2: text size 20 with line height 20
                // gives 18 dp, while 14 stays 14.
                val height = if (theTile.title.textSize >= theTile.title.lineHeight) {
                    theTile.title.lineHeight - 2
                } else {
                    theTile.title.textSize
                }

                // The height is a plain number treated as dp, then converted to pixels;
                // placeRelative mirrors placement in right-to-left layouts.
                layout(placeable.width, height.dp.roundToPx()) {
                    placeable.placeRelative(0, 0)
                }
            }
    )
}

@Preview
@Composable
private fun SquarePlaceholderTileDarkPreview() {
    // The default theme is built only when Storyteller.theme is null.
    val theme =
        Storyteller.theme ?: UiThemeBuilder().apply { name = "default" }.toUiTheme(ThemeType.LIGHT_AND_DARK)
    val shape = RoundedCornerShape(theme.dark.storyTiles.rectangularTile.cornerRadius.dp)
    val modifier = Modifier.clip(shape)

    SquarePlaceholderTile(theme.dark, theme.dark.isDark, true, modifier)
}

@Preview
@Composable
private fun SquarePlaceholderTileLightPreview() {
    val theme =
        Storyteller.theme ?: UiThemeBuilder().apply { name = "default" }.toUiTheme(ThemeType.LIGHT_AND_DARK)
    val shape = RoundedCornerShape(theme.light.storyTiles.rectangularTile.cornerRadius.dp)
    val modifier = Modifier.clip(shape)

    SquarePlaceholderTile(theme.light, theme.light.isDark, true, modifier)
}
