/*
 * Handles a change to one notification switch, identified by its preference key, and does nothing
 * when notifications are disabled on the device. For match arguments, the breaking-news key
 * updates push preferences and refreshes the push channel list; any other key is stored as a team
 * status keyed by the match id. For team arguments, the key is written as a channel item under the
 * arguments' team id. When refreshData is true, the view model then reapplies the argument
 * selection in a coroutine.
 */
package com.bradara.ucl.ui.notifications

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.utils.areNotificationsEnabled
import kotlinx.coroutines.launch

class NotificationSwitchChangeHandler(
    private val context: Context,
    private val arguments: NotificationSettingsArguments,
    private val viewModel: TeamNotificationSettingsBottomSheetViewModel,
    private val refreshData: Boolean,
) : (Boolean, String) -> Unit {
    override fun invoke(isNotificationEnabled: Boolean, preferencesKey: String) {
        with(viewModel.channelManager) {
            if (context.areNotificationsEnabled()) {
                when (val argument = arguments) {
                    is MatchNotificationSettingsArguments -> {
                        // Match settings are keyed by the match id, not by a team id, so a status
                        // written here is stored under the match.
                        val matchId = argument.matchId
                        if (preferencesKey == "PREF_NOTIFICATION_BREAKING_NEWS_MAJOR_STORIES") {
                            pushPreferences.setChannelEnabled(preferencesKey, isNotificationEnabled)
                            updatePushChannelList()
                        } else {
                            viewModel.followedTeams.updateTeamStatus(
                                matchId,
                                preferencesKey,
                                isNotificationEnabled
                            )
                        }
                    }
                    is MixedTeamsNotificationSettingsArguments -> {
                    }
                    is TeamNotificationSettingsArguments -> {
                        updateChannelItem(
                            argument.teamId,
                            preferencesKey,
                            isNotificationEnabled,
                        )
                    }
                }
                // The reload is launched only after the preference writes above have been issued,
                // so applyArgumentSelection rebuilds the state after the new value has been
                // submitted.
                if (refreshData) {
                    viewModel.viewModelScope.launch {
                        viewModel.applyArgumentSelection(arguments, context)
                    }
                }
            }
        }
    }
}
