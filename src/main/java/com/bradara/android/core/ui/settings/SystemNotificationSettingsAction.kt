package com.bradara.android.core.ui.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.launch

internal class SystemNotificationSettingsAction(
    val context: Context,
    val viewModel: NotificationSettingsScreenViewModel,
    val permissionStateChangeData: NotificationPermissionStateChangeData
) : Function1<Any?, Unit> {
    override fun invoke(activity: Any?) {
        (activity as? BaseActivity) ?.let {
            val intent = context.notificationSettingsIntent()
            it.activityResultLauncher.launch(intent)
            // first() throws NoSuchElementException if no activity resolves the intent. The
            // settings screen has already been launched by then.
            val target = context.packageManager.queryIntentActivities(intent, 0)
                .first()
                .activityInfo
                .name
            GlobalTrackerHelper.Click.track("System settings - Notifications", target)
            // Runs in the view model's scope, so it is not bound to the activity passed in. A grant
            // reported when the user comes back from the system settings re-applies the state.
            viewModel.viewModelScope.launch {
                collectNativePermissionResult(it, viewModel, permissionStateChangeData)
            }
        }
    }
}
