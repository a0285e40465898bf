/*
 * Draws a circular outlined badge with a fixed score label. One of four DrawSize steps picks its
 * diameter, border width and text style together. When onClick is given, it is passed to
 * clickableThemed.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Draw(
    size: DrawSize = DrawSize.NORMAL,
    onClick: (() -> Unit)? = null
) {
    // Diameter in dp for each size. For example, BIG gives a 68dp circle with a 2dp border and LB
    // text, while SMALL gives 24dp with a 1dp border.
    val dimension = when (size) {
        DrawSize.SMALL -> 24
        DrawSize.NORMAL -> 32
        DrawSize.MEDIUM -> 52
        DrawSize.BIG -> 68
    }.dp

    val borderWidth = when (size) {
        DrawSize.SMALL -> 1.0
        DrawSize.NORMAL -> 1.2
        DrawSize.MEDIUM -> 2.0
        DrawSize.BIG -> 2.0
    }.dp

    // The two smaller sizes take smaller type with bold weight added. MEDIUM and BIG use their
    // theme styles unchanged.
    val textStyle = when (size) {
        DrawSize.SMALL -> Theme.typography.XS3.copy(
            fontWeight = FontWeight.Bold
        )

        DrawSize.NORMAL -> Theme.typography.XS2.copy(
            fontWeight = FontWeight.Bold
        )

        DrawSize.MEDIUM -> Theme.typography.MB
        DrawSize.BIG -> Theme.typography.LB
    }

    // The border follows the sized bounds with CircleShape, and clickableThemed comes last in the
    // chain.
    Box(
        modifier = Modifier
            .size(dimension)
            .border(
                width = borderWidth,
                color = Theme.colors.neutral.ui04,
                shape = CircleShape
            )
            .clickableThemed(false, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "0 - 0",
            style = textStyle
        )
    }
}
