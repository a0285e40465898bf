/*
 * Draws an icon loaded through Coil from any model, clipped to a shape over a solid background
 * colour. The modifier chain sets the outer square from elevation in dp and insets the drawn icon
 * by the padding. A non-null tint picks a tinted Icon; otherwise an Image keeps the picture's own
 * colours.
 */
package com.bradara.feature.common.components.paneka.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

@Composable
public fun showIcon(
    modifier: Modifier,
    icon: Any,
    padding: PaddingValues,
    shape: Shape,
    elevation: Float,
    background: ULong,
    tint: Color?
) {
    // Clip and background come before size and padding, so the colour fills the whole shaped
    // square and padding only shrinks the painted icon; elevation 24 with 4dp padding leaves a
    // 16dp icon.
    val iconModifier = modifier
        .clip(shape)
        .background(Color(background), RectangleShape)
        .size(elevation.dp)
        .padding(padding)

    // background is a packed colour value turned into a Color above, while tint is already a
    // Color.
    if (tint != null) {
        Icon(
            painter = rememberAsyncImagePainter(icon),
            contentDescription = null,
            modifier = iconModifier,
            tint = tint
        )
    } else {
        Image(
            painter = rememberAsyncImagePainter(icon),
            contentDescription = null,
            modifier = iconModifier
        )
    }
}
