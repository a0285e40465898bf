/*
 * Wraps OutlineButton, supplying theme defaults for text style, color and shape and passing every
 * argument through unchanged. The same color is passed as both contentColor and backgroundColor
 * unless the caller overrides backgroundColor.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The default for shape is shapeFor(buttonShape), so changing only buttonShape also changes the
 * outline. A caller who passes an explicit shape keeps that outline while buttonShape still
 * controls sizing.
 */
@Composable
fun OutlinePrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = UefaTheme.typography.s_110_SystemSemiBold,
    buttonShape: ButtonShape = ButtonShape.REGULAR,
    shape: Shape = shapeFor(buttonShape),
    iconRes: Int? = null,
    enabled: Boolean = true,
    contentColor: Color = UefaTheme.colors.neutral.text01,
    backgroundColor: Color = contentColor,
    padding: PaddingValues? = null,
    onClick: () -> Unit

) {
    // buttonShape sets the button's height and padding, and shape its outline, even when a custom
    // shape is given.
    OutlineButton(
        contentColor = contentColor,
        padding = padding,
        shape = buttonShape,
        borderShape = shape,
        modifier = modifier,
        onClick = onClick,
        text = text,
        backgroundColor = backgroundColor,
        textStyle = textStyle,
        iconRes = iconRes,
        enabled = enabled
    )
}
