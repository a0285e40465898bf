/*
 * Shows caller content in a full-window dialog only while isVisible is true, wrapping it in a
 * Surface that takes the given modifier, shape and color.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

@Composable
fun CommonDialog(
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
    color: Color = Color.Unspecified,
    shape: Shape = RectangleShape,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    if (isVisible) {
        // Outside taps never dismiss, and with platform default width off the modifier alone sets
        // the size; only back press, when allowed, reaches onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = false,
                securePolicy = SecureFlagPolicy.SecureOff,
                usePlatformDefaultWidth = false
            ),
        ) {
            // Color.Unspecified is the default, so a caller that passes no color leaves the
            // background choice to Surface.
            Surface(modifier = modifier, shape = shape, color = color) {
                content()
            }
        }
    }
}
