/*
 * Shows a Material TextButton whose label and optional icon are drawn by BaseButtonText. They are
 * colored with the given color, or with the theme's neutral text01 when color is null.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PrimaryTextButton(
    modifier: Modifier,
    text: String,
    iconResId: Int? = null,
    enabled: Boolean = true,
    iconPosition: ButtonIconPosition = ButtonIconPosition.End,
    color: Color? = null,
    onClick: () -> Unit,
) {

    val shapeColor = color ?: UefaTheme.colors.neutral.text01
    // Padding is the theme's s spacing on all sides only when there is an icon. A text-only button
    // gets zero padding.
    val contentPadding = if (iconResId != null) PaddingValues(all = UefaTheme.sizes.spacing.s) else
        PaddingValues(0.dp)

    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        // The icon spacing is always computed for ButtonShape.REGULAR, whatever the button looks
        // like.
        BaseButtonText(
            iconRes = iconResId,
            text = text,
            color = shapeColor,
            iconSpacing = iconResId.iconSpacing(ButtonShape.REGULAR),
            iconPosition = ButtonIconPosition.End,
            textStyle = UefaTheme.typography.s_110_SystemSemiBold,
        )
    }


}
