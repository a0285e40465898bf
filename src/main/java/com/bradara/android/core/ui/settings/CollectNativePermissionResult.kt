/*
 * Suspends for as long as the activity's boolean shared flow is collected, and on each true value
 * reports the given permission state to the view model as granted.
 */
package com.bradara.android.core.ui.settings

import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectNativePermissionResult(
    activity: BaseActivity,
    viewModel: NotificationSettingsScreenViewModel,
    state: NotificationPermissionStateChangeData
) {
    activity.sharedFlow.asSharedFlow().collectLatest {
        if (it) {
            viewModel.onNotificationPermissionGranted(state)
        }
    }
}
