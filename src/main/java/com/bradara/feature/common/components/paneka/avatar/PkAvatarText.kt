/*
 * Renders an avatar as text centred in a square of the given dp size, clipped to a shape that
 * defaults to a circle and filled with the background colour.
 */
package com.bradara.feature.common.components.paneka.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.ComposeStringBuilder

@Composable
fun PkAvatarText(
    modifier: Modifier = Modifier,
    text: ComposeStringBuilder,
    shape: Shape = CircleShape,
    size: Float,
    style: TextStyle,
    colors: PkAvatarTextColors
) {

    // Clip comes before background so the fill takes the shape; a RectangleShape background is
    // enough because clipping already trims it.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colors.backgroundColor, RectangleShape)
            .size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text.resolveComposable(), color = colors.textColor, style = style)
    }
}
