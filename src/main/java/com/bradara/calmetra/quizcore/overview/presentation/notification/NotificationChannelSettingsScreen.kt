/*
 * Lays out a composable column whose rows are driven by the view model's notificationChannels
 * state, so each new list it emits recomposes the rows and switches. The close button only calls
 * back to the caller, so hiding the content is left to whoever hosts it.
 */
package com.bradara.calmetra.quizcore.overview.presentation.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * The channel settings content of NotificationChannelSettingsDialog: the close image, the title and
 * one switch a channel, as PushNotificationsBottomSheet lays them out. A switch asks the view model
 * to turn its channel over (enableNotifications asks for the permission first); the list follows
 * notificationChannels.
 */
@Composable
fun NotificationChannelSettingsScreen(
    onDismiss: () -> Unit,
    sharedNotificationViewModel: SharedNotificationViewModel,
) {
    // collectAsState subscribes to the StateFlow for as long as this composable stays in
    // composition, and the by delegate reads its latest value, so every emitted list redraws the
    // rows below.
    val channels by sharedNotificationViewModel.notificationChannels.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 30.dp),
    ) {
        // The close button sits at the right end of its own full-width row, apart from the centred
        // title.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            // Tapping only invokes onDismiss; this screen keeps no visibility state of its own.
            IconButton(onClick = onDismiss, modifier = Modifier.size(24.dp)) {
                NotificationChannelSettingsCloseImage()
            }
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(
                text = "Push notifications",
                style = Theme.typography.LM.copy(color = Theme.colors.neutral.text01),
            )
        }
        // Fixed gap between the title and the first channel row.
        Spacer(modifier = Modifier.height(16.dp))
        // One row per channel in list order; an empty list leaves just the close button and the
        // title.
        channels.forEachIndexed { index, channel ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The channel's name on the left; SpaceBetween pushes the switch to the right end
                // of the row.
                Text(channel.name, style = Theme.typography.MR.copy(color = Theme.colors.neutral.text01))
                // The switch's state comes from channel.isEnabled as the flow last gave it, and
                // the callback passes the whole channel to enableNotifications rather than a
                // switch value.
                CustomSwitch(channel.isEnabled, { sharedNotificationViewModel.enableNotifications(channel) })
            }
            // Dividers go only between rows: with three channels, indices 0 and 1 get one and
            // index 2, the lastIndex, does not.
            if (index < channels.lastIndex) {
                Divider(color = Theme.colors.neutral.ui01.copy(alpha = 0.1f))
            }
        }
    }
}
