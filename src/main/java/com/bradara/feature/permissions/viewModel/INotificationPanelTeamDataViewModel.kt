package com.bradara.feature.permissions.viewModel

import com.bradara.feature.permissions.data.NotificationSettingsTeamPanelData
import kotlinx.coroutines.flow.StateFlow

/**
 * The team notification panel's state, read by its composable.
 */
interface INotificationPanelTeamDataViewModel {
    val teamDataState: StateFlow<NotificationSettingsTeamPanelData>
}
