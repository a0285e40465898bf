/*
 * Draws a full-width outlined button with a centered label taken from a string resource. Border
 * and text share one theme color, so disabling the button changes both together, and the click
 * handler runs only while enabled.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun buttonBorder(
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    onClick: () -> Unit
) {
    val colors = Theme.colors
    val shapes = Theme.shapes
    val sizes = Theme.sizes

    // A disabled button is dimmed and ignores clicks
    val borderColor =
        colors.neutral.ui04.copy(alpha = if (disabled) 0.4f else 1f)

    // Modifier order matters here. clip comes before clickable so the ripple stays inside the
    // rounded shape. Padding comes after the border, so it spaces the text from the outline rather
    // than the outline from neighbours.
    Row(
        modifier = Modifier
            .clip(shapes.l)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = !disabled,
                onClick = onClick
            )
            .border(
                width = sizes.buttonBorder,
                color = borderColor,
                shape = shapes.l
            )
            .background(
                color = Color.Transparent,
                shape = RectangleShape
            )
            .padding(horizontal = 24.dp)
            .height(sizes.buttonHeight)
            .then(modifier.fillMaxWidth(1f)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(textRes),
            style = Theme.typography.SM.copy(color = borderColor),
            textAlign = TextAlign.Center,
        )
    }
}
