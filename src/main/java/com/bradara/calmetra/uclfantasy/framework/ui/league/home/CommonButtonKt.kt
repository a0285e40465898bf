/*
 * Defines two shared compact buttons in the UCL theme: a filled one and a text-only one with an
 * optional leading icon. Both are fixed at 32dp high, drawn flat with zero elevation, and use the
 * theme's medium shape with every corner set to 10dp. Text in both is styled with the theme's SM
 * typography.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * By default the background is the theme's interaction color, and the disabled state uses the same
 * color at half alpha. Passing custom colors replaces both of these.
 */
@Composable
fun FantasyButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = uclTheme.colors.base.interaction,
        disabledBackgroundColor = uclTheme.colors.base.interaction.copy(alpha = 0.5f)
    ),
    text: String,
    color: Color = uclTheme.colors.neutral.text01,
    onClick: () -> Unit = {
    }
) {

    // The height is forced to 32dp, and vertical content padding is zero so the label fits inside
    // that height.
    Button(
        onClick = onClick,
        modifier = modifier.height(32.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(10.dp)),
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // The label color comes from the color parameter through the text style, which takes
        // precedence over the content color in colors.
        Text(
            text = text,
            style = uclTheme.typography.SM.copy(color = color)
        )
    }
}

/**
 * Has no enabled parameter, so it always uses the TextButton default.
 */
@Composable
fun FantasyTextButton(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter? = null,
    color: Color = uclTheme.colors.base.interaction,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit = {
    }
) {

    TextButton(
        onClick = onClick,
        modifier = modifier.height(32.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = MaterialTheme.shapes.medium.copy(all = CornerSize(10.dp)),
        contentPadding = contentPadding
    ) {
        // Icon and text are laid out left to right and centred vertically.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8dp spacer sits inside let, so there is no leading gap when there is no icon.
            painter?.let {
                // The label text doubles as the icon's accessibility description, and the icon is
                // tinted with the same color as the text.
                Icon(
                    painter = it,
                    contentDescription = text,
                    tint = color
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = text,
                style = uclTheme.typography.SM.copy(color = color)
            )
        }
    }
}
