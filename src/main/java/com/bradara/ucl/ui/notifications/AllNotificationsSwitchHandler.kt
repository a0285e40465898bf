/*
 * Handles the "all notifications" switch: when notifications are enabled on the device and a team
 * id is present, it writes the one checked state to every channel that the channel manager returns
 * for the current arguments. For match arguments, the breaking-news key goes to push preferences
 * and the push channel list is refreshed, while each other channel is stored as a team status
 * under the team id. For team arguments, each channel becomes a channel item under the team id.
 * After the writes, the view model sets every switch to the same state in a coroutine.
 */
package com.bradara.ucl.ui.notifications

import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.utils.areNotificationsEnabled
import kotlinx.coroutines.launch

/**
 * Implements the (Boolean, String) -> Unit function type, so an instance can be passed directly as
 * a switch callback; its view model, arguments and team id are fixed when it is built.
 */
class AllNotificationsSwitchHandler(
    private val viewModel: TeamNotificationSettingsBottomSheetViewModel,
    private val arguments: NotificationSettingsArguments,
    private val teamId: String?,
) : (Boolean, String) -> Unit {
    override fun invoke(isChecked: Boolean, id: String) {
        with(viewModel) {
            with(viewModel.channelManager) {
                if (context.areNotificationsEnabled()) {
                    val channels = getChannelsFor(arguments)

                    teamId?.let { teamIdNN ->
                        when (val argument = arguments) {
                            is MatchNotificationSettingsArguments -> {
                                channels.forEach { notificationChannel ->
                                    val channelId = notificationChannel.channelName
                                    // This key is written to push preferences without the team id,
                                    // while every other channel name is stored per team.
                                    if (channelId == "PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES") {
                                        pushPreferences.setChannelEnabled(
                                            channelId,
                                            isChecked,
                                        )
                                        // Runs once for each breaking-news channel in the list, so
                                        // the displayed push channels match the preference that
                                        // was just written.
                                        updatePushChannelList()
                                    } else viewModel.followedTeams.updateTeamStatus(
                                        teamIdNN,
                                        channelId,
                                        isChecked
                                    )
                                }
                            }
                            is MixedTeamsNotificationSettingsArguments -> {
                            }
                            is TeamNotificationSettingsArguments -> {
                                channels.forEach { notificationChannel ->

                                    updateChannelItem(
                                        itemId = teamIdNN,
                                        channel = notificationChannel.channelName,
                                        enabled = isChecked,
                                    )
                                }
                            }
                        }

                        // Because this is launched, the switch states are updated asynchronously
                        // and may finish after invoke returns; the channel writes above have
                        // already been issued by then.
                        viewModelScope.launch {
                            setAllSwitchersChecked(isChecked)
                        }
                    }
                }
            }
        }
    }
}
