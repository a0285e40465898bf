/*
 * Renders a full-width row that centres a text slot on a card-highlight background, with an
 * optional click handler, and draws a thin line along its top edge only when the caller passes no
 * background colour. The string-resource overload wraps the resource in a styled Text and hands it
 * to the slot overload, which builds the modifier chain; the private draw extension paints the
 * line after everything below it in that chain.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.theme.custom
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Secondary(
    text: @Composable RowScope.() -> Unit,
    backgroundColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // Read during composition and captured by the draw lambda, which runs later in the draw phase.
    val neutralUi02Background = Theme.colors.neutral.ui02
    // Color.Unspecified means "use the default", so this resolves to the same colour that the
    // branch below paints.
    val bgColor = backgroundColor.takeIf { it != Color.Unspecified } ?: Theme.colors.custom().bgCardHighlight01
    // The line is drawn only in the default-colour case; a custom background gets no top line.
    // Padding comes after clickableThemed, so the padded area is clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (backgroundColor != Color.Unspecified)
                    Modifier.background(color = backgroundColor, shape = RectangleShape)
                else Modifier
                    .background(color = Theme.colors.custom().bgCardHighlight01, shape = RectangleShape)
                    .drawWithContent { drawCenterLine(neutralUi02Background) },
            )
            .background(color = bgColor, shape = RectangleShape)
            .clickableThemed(onClick = onClick)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) { text() }
}

/**
 * The color argument overrides any colour already set in style, because style.copy replaces only
 * that field.
 */
@Composable
fun Secondary(
    @StringRes textRes: Int,
    style: TextStyle = Theme.typography.SM,
    color: Color = Theme.colors.neutral.text02,
    backgroundColor: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    Secondary(
        text = { Text(text = stringResource(textRes), style = style.copy(color = color)) },
        backgroundColor = backgroundColor,
        onClick = onClick,
    )
}

// Draws the content, then a 1dp line along the top edge.
private fun ContentDrawScope.drawCenterLine(color: Color) {
    // Drawing the content first puts the line on top of the later background and the row's
    // children, so they do not hide it.
    drawContent()
    val strokeWidth = 1.dp.toPx()
    // Half the stroke keeps the whole stroke inside the bounds: at density 2, 1dp is 2px, the
    // centre sits at y=1 and the line covers 0 to 2.
    val top = strokeWidth / 2
    drawLine(
        color = color,
        start = Offset(0f, top),
        end = Offset(size.width, top),
        strokeWidth = strokeWidth,
    )
}
