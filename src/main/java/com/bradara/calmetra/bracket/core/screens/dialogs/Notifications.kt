/*
 * Shows a dialog that lists notification channels, each with a switch, under a heading and the
 * game name. The starting permission flag and channels come from the dialog data when it is a
 * NotificationData; otherwise the list starts empty and LaunchedEffect loads it from the host.
 * Every toggle goes through onChange, which either updates the channel directly or first asks for
 * permission. A channel update changes the shared channels list at once, and updateChannel puts
 * the old entry back if the host refuses.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.theme.themeStrings
import com.bradara.calmetra.bracket.core.ui.clickableThemed
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.trackingData
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
internal fun Notifications(dialogData: Any?) {
    // Scope is tied to this composition, so a pending channel update is cancelled once the dialog
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val gameId = themeParams().gameId
    val trackingData = trackingData()
    // The safe cast turns null or any other type into null, which leads to an empty list and a
    // later load from the host.
    val notificationData = (dialogData as? NotificationData)?.data
    // Remembered once, so a new dialogData on recomposition does not reset this flag or the
    // channel list.
    var isGranted by remember { mutableStateOf(notificationData?.isEnabled == true) }
    val channels = remember {
        mutableStateListOf<NotificationChannel>().apply {
            addAll(notificationData?.channels?.toList() ?: emptyList())
        }
    }
    // The spinner only shows when no channels were passed in: null dialogData gives an empty list,
    // so isLoading stays true until the effect fills it.
    var isLoading by remember { mutableStateOf(channels.isEmpty()) }
    // The channel is found by id, not by reference, so a stale copy from an earlier frame still
    // matches; an unknown id does nothing. The list is written before the host call so the switch
    // flips at once.
    val setChannel = { channel: NotificationChannel, value: Boolean ->
        val index = channels.indexOfFirst { it.id == channel.id }
        if (index >= 0) {
            channels[index] = channel.copy(isEnabled = value)
            coroutineScope.launch {
                Framework.updateChannel(gameId, channel, value, channels, index)
            }
        }
    }
    // Both a row click and the switch itself call this.
    val onChange = { channel: NotificationChannel, value: Boolean ->
        if (isGranted) {
            setChannel(channel, value)
        } else {
            // Ask for the permission first and turn the channel on once it is granted
            Framework.enableNotifications(gameId) { granted ->
                isGranted = granted
                // The check uses the captured channel: if it was already enabled, granting
                // permission just makes its row show as on, with no host call.
                if (isGranted && !channel.isEnabled) setChannel(channel, true)
            }
        }
    }
    // Keyed on Unit, so this runs once each time the dialog enters composition. The screen is
    // tracked every time, but the host is queried only when no channels were supplied.
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, Screen.Notifications)
        if (channels.isNotEmpty()) return@LaunchedEffect
        Framework.areNotificationsEnabled(gameId).also {
            channels.addAll(it.channels)
            isGranted = it.isEnabled
            // This is cleared only after the suspending host call returns.
            isLoading = false
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.gh_bracket_notifications),
            textAlign = TextAlign.Center,
            style = Theme.typography.LM
        )
        Text(
            text = stringResource(id = themeStrings().gameName),
            modifier = Modifier.padding(top = 2.dp, bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = Theme.typography.MR.copy(color = Theme.colors.neutral.ui05)
        )
        if (isLoading) {
            Box(
                modifier = Modifier.padding(vertical = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Theme.colors.base.interaction,
                    strokeWidth = 2.dp
                )
            }
        }
        // A row shows as on only when both the channel and the permission are on. Without
        // permission, every row shows off whatever its stored state.
        channels.forEach { channel ->
            val isChecked = channel.isEnabled && isGranted
            Divider(color = Theme.colors.neutral.ui01)
            // The whole row toggles, sending the opposite of what it shows.
            Row(
                modifier = Modifier
                    .clickableThemed { onChange(channel, !isChecked) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = channel.name,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.MR
                )
                Switch(
                    checked = isChecked,
                    onCheckedChange = { onChange(channel, it) },
                    colors = SwitchDefaults.colors(
                        checkedBorderColor = Theme.colors.base.interaction,
                        checkedThumbColor = Theme.colors.base.interactionHighContrast,
                        checkedTrackColor = Theme.colors.base.interaction,
                        uncheckedBorderColor = Theme.colors.neutral.ui04,
                        uncheckedThumbColor = Theme.colors.neutral.ui04,
                        uncheckedTrackColor = Theme.colors.neutral.ui02
                    )
                )
            }
        }
    }
}

/**
 * Switches the channel on the host; when the host refuses, the row goes back to its old state.
 */
private suspend fun Framework.updateChannel(
    gameId: String,
    channel: NotificationChannel,
    value: Boolean,
    channels: MutableList<NotificationChannel>,
    index: Int,
) {
    // Writing back the original channel object restores its old isEnabled value at the same index.
    if (!setNotificationChannel(gameId, channel.id, value)) channels[index] = channel
}
