/*
 * Draws an outlined button with a transparent fill. Its height, default corner shape, content
 * padding and icon gap all follow the given ButtonShape through ButtonHelper. BaseButtonText lays
 * out the label and the optional icon, and a disabled button shows both its text color and its
 * border at half alpha.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun OutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = UefaTheme.typography.s_110_SystemSemiBold,
    contentColor: Color,
    backgroundColor: Color,
    shape: ButtonShape,
    borderShape: Shape = shapeFor(shape),
    iconRes: Int? = null,
    enabled: Boolean = true,
    padding: PaddingValues? = null,
    onClick: () -> Unit,
) {
    // A disabled button keeps the caller's colors at alpha 0.5. backgroundColor only colors the
    // border, since the fill is always transparent.
    val contentColorValue = if (enabled) contentColor else contentColor.copy(alpha = .5f)
    val borderColor = if (enabled) backgroundColor else backgroundColor.copy(alpha = .5f)

    // The outline is a 1 dp stroke following borderShape.
    val borderStroke = BorderStroke(1.dp, borderColor)
    // The height comes from the shape: 48 dp for REGULAR and NO_ROUNDED_CORNERS, 32 dp for CHIP.
    val buttonModifier = modifier.height(heightForShape(shape))

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        elevation = null,
        shape = borderShape,
        border = borderStroke,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = Color.Transparent,
        ),
        contentPadding = padding ?: when (shape) {
            ButtonShape.CHIP -> PaddingValues(horizontal = 8.dp, vertical = 2.dp)
            else -> PaddingValues(horizontal = 16.dp, vertical = 2.dp)
        },
        content = {
            BaseButtonText(
                iconRes = iconRes,
                text = text,
                color = contentColorValue,
                iconSpacing = iconRes.iconSpacing(shape),
                textStyle = textStyle,
            )
        }
    )
}
