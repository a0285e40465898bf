/*
 * Builds a full-width card column that stacks a themed shadow, an optional brush band, a clipped
 * rounded fill and an optional click handler, all sharing one theme shape so they line up. The
 * caller's modifier is applied last, so its padding insets the content inside the fill rather than
 * the card.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Card(
    modifier: Modifier = Modifier,
    brush: Brush? = null,
    baseColor: Color = Color.Unspecified,
    containerBrush: Brush? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable (ColumnScope.() -> Unit),
) {

    val containerShape = Theme.shapes.l

    Column(
        Modifier
            .fillMaxWidth()
            .shadow(
                elevation = Theme.shadows.elevation02,
                shape = containerShape
            )
            .then(

                // Optional brush layer with rounded bottom corners, shifted down by 2dp
                brush?.let {

                    // The brush fills the whole card, but the top padding starts the clip and the
                    // fill below it, so only a 2dp band stays visible; its 50% bottom corners stay
                    // hidden under the fill.
                    Modifier.background(
                        brush = it,
                        shape = containerShape.copy(
                            bottomStart = CornerSize(50),
                            bottomEnd = CornerSize(50)
                        )
                    ).padding(top = 2.dp)
                } ?: Modifier

            )
            .clip(shape = containerShape)
            .background(
                brush = containerBrush ?: SolidColor(
                    when (baseColor) {

                        // Fill precedence is containerBrush, then a specified baseColor, then the
                        // theme's elevation01; for example, passing only Color.Red gives a solid
                        // red fill.
                        Color.Unspecified -> null
                        else -> baseColor

                    } ?: Theme.colors.elevation.elevation01
                ), shape = containerShape
            )
            .clickableThemed(onClick = onClick)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
