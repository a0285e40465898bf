/*
 * Draws a full-width horizontal line as a box filled with a solid colour. By default it is 1dp
 * thick and uses the theme's neutral ui03 colour.
 */
package com.bradara.android.core.component.ui.compose.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = UefaTheme.colors.neutral.ui03,
    height: Float = 1f,
) {
    // The height is a plain Float turned into dp, so 0.5f gives a half-dp line. The caller's
    // modifier comes before fillMaxWidth, so its padding insets the line.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height.dp)
            .background(color = color, shape = RectangleShape)
    )
}
