/*
 * Draws a filled Material button whose height, outline shape and horizontal padding all default
 * from one ButtonShape, with the label and optional icon laid out by ButtonContent. Elevation is
 * zero and the border is null, so only the fill is drawn. Each click can optionally trigger a
 * haptic tick and then always calls onClick. The disabled fill defaults to backgroundColor with
 * its alpha set to 0.5, so an opaque fill becomes half transparent.
 */
package com.bradara.android.core.component.ui.compose.buttons

import android.view.HapticFeedbackConstants
import app.ui.buttons.ButtonContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    shape: ButtonShape = ButtonShape.REGULAR,
    iconRes: Int? = null,
    iconPosition: ButtonIconPosition = ButtonIconPosition.Start,
    fullWidth: Boolean = true,
    backgroundColor: Color = UefaTheme.colors.neutral.text01,
    contentColor: Color = UefaTheme.colors.neutral.textInverse,
    outlined: Boolean = true,
    enabled: Boolean = true,
    textStyle: TextStyle = UefaTheme.typography.s_110_SystemSemiBold,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = 0.5f),
    padding: PaddingValues = when (shape) {
        // CHIP gets 8dp of horizontal padding and every other shape gets 16dp. Neither sets
        // vertical padding, so the height modifier alone decides the button's height.
        ButtonShape.CHIP -> PaddingValues(
            horizontal = 8.dp
        )

        else -> PaddingValues(
            horizontal = 16.dp
        )
    },
    borderShape: Shape = shapeFor(shape),
    height: Float = heightForShape(shape).value,
    trackImpression: Boolean = false,
    onClick: () -> Unit
) {
    val view = LocalView.current
    // The wrapper lambda is remembered with trackImpression, view and onClick as keys. It is
    // rebuilt only when one of them changes, not on every recomposition.
    Button(
        onClick = remember(trackImpression, view, onClick) {
            {
                if (trackImpression) {
                    // The haptic feedback fires only when trackImpression is true, and always
                    // before the caller's onClick runs.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                }
                onClick()
            }
        },
        modifier = modifier
            .height(height.dp)
            .shadow(elevation = 0.dp),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = borderShape,
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor
        ),

        contentPadding = padding
    ) {
        // contentColor reaches only ButtonContent as the text color. The Button's colors receive
        // just the enabled and disabled background values.
        ButtonContent(
            iconRes = iconRes,
            shape = shape,
            textModifier = textModifier,
            iconModifier = iconModifier,
            text = text,
            textColor = contentColor,
            isEnabled = enabled,
            iconPosition = iconPosition,
            isFull = fullWidth,
            textStyle = textStyle
        )
    }
}
