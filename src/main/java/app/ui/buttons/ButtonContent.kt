package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bradara.android.core.component.ui.compose.buttons.BaseButtonText
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.iconSpacing

/**
 * Forwards to BaseButtonText. textModifier goes to the label and iconModifier to the icon, isFull is
 * passed as loading, and icon spacing is derived from iconRes and shape. A null iconRes is passed
 * through unchanged.
 */
@Composable
fun RowScope.ButtonContent(
    iconRes: Int?,
    shape: ButtonShape,
    textStyle: TextStyle,
    textModifier: Modifier,
    text: String,
    textColor: Color,
    isEnabled: Boolean,
    iconPosition: ButtonIconPosition,
    isFull: Boolean,
    iconModifier: Modifier,
) {
    BaseButtonText(
        modifier = textModifier,
        contentModifier = iconModifier,
        iconRes = iconRes,
        text = text,
        color = textColor,
        enabled = isEnabled,
        iconSpacing = iconRes.iconSpacing(shape),
        iconPosition = iconPosition,
        loading = isFull,
        textStyle = textStyle,
    )
}
