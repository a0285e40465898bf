/*
 * Shows the notification channel settings as a bottom sheet inside a full-window dialog. A
 * transparent full-size box closes the dialog when tapped. A surface pinned to the bottom, with
 * rounded top corners, holds NotificationChannelSettingsScreen, which receives the same onDismiss
 * callback and the shared view model.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The caller owns visibility. onDismiss runs on back press, on outside clicks and on backdrop
 * taps, and the settings screen can also call it, so it should hide the dialog.
 */
@Composable
fun NotificationChannelSettingsDialog(
    onDismiss: () -> Unit,
    from: InvokedFrom? = InvokedFrom.MENU,
    sharedNotificationViewModel: SharedNotificationViewModel
) {
    // usePlatformDefaultWidth = false lets the content fill the whole window width. The backdrop
    // Box can then cover the screen and the sheet can span edge to edge.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // Remembered interaction sources with indication = null make both clickables show no
        // ripple. The surface's empty click handler takes taps inside the sheet so they never
        // reach the backdrop's dismiss handler.
        val boxInteractionSource = remember { MutableInteractionSource() }
        // Root container to capture outside clicks
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource = boxInteractionSource, indication = null) { onDismiss() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Prevent clicks inside the surface from closing the dialog
            val surfaceInteractionSource = remember { MutableInteractionSource() }
            // Dialog content surface
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)) // Rounded top-left and top-right corners
                    .clickable(
                        interactionSource = surfaceInteractionSource,
                        indication = null
                    ) { }, // No action on inside click
                color = Theme.colors.elevation.elevation02
            ) {
                // show notification screen content
                NotificationChannelSettingsScreen(onDismiss, sharedNotificationViewModel)
            }
        }
    }
}
