/*
 * Draws a small selection badge: a box of the given width and height, clipped to a shape and
 * filled with the brand accent01 colour, with the ic_pk_action_check drawable centred on it and
 * tinted in the inverse text colour. The default shape rounds only the top-end and bottom-start
 * corners, leaving the other two square.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ClubSelectionIcon(
    modifier: Modifier = Modifier,
    width: Dp = UefaTheme.sizes.spacing.m,
    height: Dp = UefaTheme.sizes.spacing.m,
    shape: Shape =
        RoundedCornerShape(
            topEnd = UefaTheme.sizes.roundCorners.m,
            topStart = 0.dp,
            bottomStart = UefaTheme.sizes.roundCorners.m,
            bottomEnd = 0.dp,
        ),
) {
    // The clip comes before the background, so the fill is cut to the shape; with the order
    // swapped, the colour would paint the full rectangle.
    Box(
        modifier =
            modifier
                .size(width, height)
                .clip(shape)
                .background(UefaTheme.colors.brand.accent01),
        contentAlignment = Alignment.Center,
    ) {
        // The content description is null, so accessibility services treat the icon as decorative.
        Image(
            painter = loadPainter(R.drawable.ic_pk_action_check),
            contentDescription = null,
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.textInverse),
        )
    }
}
