/*
 * Draws a 2 dp rectangular border around the modified content, white when the theme is dark and
 * black otherwise. BounceClickFocusModifier passes it to applyIf together with the focus state.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme

internal class ThemedBorderModifier(private val theme: UiTheme.Theme) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.border(
        width = 2.dp,
        color = if (theme.isDark) Color.White else Color.Black,
        shape = RectangleShape
    )
}
