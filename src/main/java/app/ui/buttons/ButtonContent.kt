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
 * Forwards to BaseButtonText. iconModifier is passed as spinnerModifier, and icon spacing is
 * derived from iconRes and shape. A null iconRes is passed through unchanged.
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
        isFull = isFull,
        text = text,
        textColor = textColor,
        isEnabled = isEnabled,
        iconSpace = iconSpacing(iconRes, shape),
        iconPosition = iconPosition,
        iconRes = iconRes,
        textStyle = textStyle,
        textModifier = textModifier,
        spinnerModifier = iconModifier,
    )
}
