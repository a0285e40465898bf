/*
 * Shows the notification settings for the current game: a title, the game name, a spinner while
 * channels load, then one row with a switch for each notification channel. The channel list and
 * the permission flag start from the NotificationData passed in; when that gives no channels, a
 * launched effect loads both from Framework. Taps on a row and on its switch both go through
 * requestEnableNotifications. That asks Framework for permission when it is not granted, and
 * otherwise changes the channel in the local list and saves it in a coroutine through
 * updateChannel.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.theme.themeStrings
import com.bradara.calmetra.predictor.core.ui.clickableThemed
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.launch

@Composable
internal fun Notifications(notification: Any?) {
    val scope = rememberCoroutineScope()
    val gameId = themeParams().gameId
    val trackingData = trackingData()
    // A null argument or one of any other type leaves data null, so the dialog starts with
    // permission off and an empty channel list.
    val data = (notification as? NotificationData)?.data

    val isGranted = remember { mutableStateOf(data?.isEnabled == true) }
    val list = remember { mutableStateListOf<NotificationChannel>().apply {
        data?.channels?.let { addAll(it) }
    }
    }
    // The spinner shows only when no channels were passed in, and it stays until the effect below
    // fills the list.
    val isLoading = remember { mutableStateOf(list.isEmpty()) }

    val updateChannel: (channel: NotificationChannel, isChannelEnabled: Boolean) -> Unit = { channel, isChannelEnabled ->
        val index = list.indexOfFirst { it.id == channel.id }
        if (index >= 0) {
            // The state list is changed before saving, so the switch redraws at once; setChannel
            // then gets the list with the change already applied, plus the channel's index. An id
            // that is not in the list (index -1) does nothing.
            list[index] = channel.copy(isEnabled = isChannelEnabled)
            scope.launch {
                Framework.setChannel(gameId, channel, isChannelEnabled, list, index)
            }
        }
    }

    val requestEnableNotifications: (channel: NotificationChannel, isChannelEnabled: Boolean) -> Unit = { channel, isChannelEnabled ->
        if (!isGranted.value) {
            // While permission is not granted, the requested on/off value is ignored. If the user
            // then grants it, a channel that was off is turned on; if they refuse, nothing
            // changes. For example, tapping a disabled channel and granting permission ends in
            // updateChannel(channel, true).
            val listener: (Boolean) -> Unit = {
                isGranted.value = it
                if (isGranted.value && !channel.isEnabled) {
                    updateChannel(channel, true)
                }
            }
            Framework.enableNotifications(gameId, listener)
        }
        else {
            updateChannel(channel, isChannelEnabled)
        }
    }

    // Keyed on Unit, so the screen is tracked and channels fetched once each time the dialog
    // enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        Framework.trackScreen(trackingData, Screen.Notifications)

        // Channels are only fetched when none were passed in
        if (list.isEmpty()) {
            Framework.areNotificationsEnabled(gameId).apply {
                list.addAll(channels)

                // Permission state comes from the same result as the channels, so both appear
                // together when loading ends.
                isGranted.value = isEnabled
                isLoading.value = false
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(text = stringResource(R.string.gh_predictor_notifications), textAlign = TextAlign.Center, style = Theme.typography.LM)
        Text(text = stringResource(themeStrings().gameName), textAlign = TextAlign.Center, style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02), modifier = Modifier.padding(top = 2.dp, bottom = 24.dp))

        // While loading, the list is still empty, so only the spinner shows below the titles.
        if (isLoading.value) {
            Box(
                modifier = Modifier.padding(vertical = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = Theme.colors.elevation.elevation01,
                    strokeWidth = 2.dp
                )
            }
        }

        list.forEach {
            // A channel shows as on only when it is enabled and permission is granted; an enabled
            // channel without permission shows as off. A tap on the row asks for the opposite of
            // what is shown.
            val switchState = it.isEnabled && isGranted.value
            Divider(color = Theme.colors.neutral.ui01)
            val rowAction: () -> Unit = { requestEnableNotifications(it, !switchState) }
            Row(
                modifier = Modifier.clickableThemed(onClick = rowAction).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.name,
                    modifier = Modifier.weight(1f),
                    style = Theme.typography.MR
                )
                val switchColors = SwitchDefaults.colors(
                    checkedBorderColor = Theme.colors.elevation.elevation01,
                    checkedThumbColor = Theme.colors.base.interactionHighContrast,
                    checkedTrackColor = Theme.colors.elevation.elevation01,
                    uncheckedBorderColor = Theme.colors.neutral.ui04,
                    uncheckedThumbColor = Theme.colors.neutral.ui04,
                    uncheckedTrackColor = Theme.colors.neutral.ui02
                )
                // The switch passes its new checked value, which is the opposite of the shown
                // state, so it matches what a tap on the row asks for.
                val switchAction: (Boolean) -> Unit = { isChecked -> requestEnableNotifications(it, isChecked) }
                Switch(
                    checked = it.isEnabled && isGranted.value,
                    onCheckedChange = switchAction,
                    colors = switchColors
                )
            }
        }
    }
}
