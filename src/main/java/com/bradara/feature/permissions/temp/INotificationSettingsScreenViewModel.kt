package com.bradara.feature.permissions.temp

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.data.NotificationSettingsScreenData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What NotificationSettingsScreen reads from its view model: the rows, the permission calls and the start hook. */
interface INotificationSettingsScreenViewModel : INotificationPermissionViewModel {

    fun getSettingsState(): MutableStateFlow<NotificationSettingsScreenData>

    fun onNotificationPermissionGranted(state: NotificationPermissionStateChangeData)

    fun onStart()
}
