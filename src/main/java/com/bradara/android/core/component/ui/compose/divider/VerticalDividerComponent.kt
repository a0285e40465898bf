/*
 * Draws a vertical line of a set width, 1dp by default, filled with the theme's neutral ui03
 * colour.
 */
package com.bradara.android.core.component.ui.compose.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = UefaTheme.colors.neutral.ui03,
    width: Float = 1f,
) {
    // Only the width is set, so the height comes from the caller's modifier or the parent's
    // constraints. With neither, the box takes the parent's minimum height, which can be zero.
    Box(
        modifier = modifier
            .width(width.dp)
            .background(color = color, shape = RectangleShape)
    )
}
