/*
 * Lays out a one-line button label in a vertically centered Row, with an optional drawable icon
 * before or after the text. ButtonIcon draws that icon at 18 dp and serves both positions.
 * Spacing, color and text style all come from the caller, and OutlineButton in this package
 * supplies them from ButtonHelper.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.disableHorizontalScroll
import com.bradara.android.core.component.ui.compose.drawable.loadPainter

@Composable
fun BaseButtonText(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    @DrawableRes iconRes: Int?,
    text: String,
    color: Color,
    enabled: Boolean = true,
    iconSpacing: Float, //dp
    iconPosition: ButtonIconPosition = ButtonIconPosition.Start,
    loading: Boolean = true,
    textStyle: TextStyle,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // At most one of the two icon branches runs, since iconPosition is either Start or End.
        if (iconRes != null && iconPosition == ButtonIconPosition.Start) {
            ButtonIcon(contentModifier, iconRes, enabled, color)
        }

        // When an icon is present, iconSpacing pads both sides of the text whichever side the icon
        // is on. For example, 12f gives 12 dp at the start and 12 dp at the end.
        Text(
            text = text,
            modifier = modifier.padding(
                start = if (iconRes != null) iconSpacing.dp else 0.dp,
                end = if (iconRes != null) iconSpacing.dp else 0.dp,
            ),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )

        if (iconRes != null && iconPosition == ButtonIconPosition.End) {
            ButtonIcon(
                contentModifier.applyModifierIf(loading) {
                    disableHorizontalScroll()
                },
                iconRes,
                enabled,
                color,
            )
        }
    }
}

@Composable
fun ButtonIcon(modifier: Modifier, iconRes: Int, enabled: Boolean, color: Color) {
    // The icon is 18 dp in size whatever modifier the caller passes, and a null contentDescription
    // means screen readers skip it.
    val iconModifier = modifier.size(18.dp)
    Image(
        painter = loadPainter(iconRes),
        contentDescription = null,
        modifier = iconModifier,
        colorFilter = if (enabled) ColorFilter.tint(color) else null,
    )
}
