package com.bradara.android.core.ui.settings

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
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
) : Function1<AppCompatActivity, Unit> {
    override fun invoke(activity: AppCompatActivity) {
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
            // Runs in the view model's scope, so it is not bound to the activity passed in.
            viewModel.viewModelScope.launch {
                viewModel.openNativeNotificationPermissionSettings(it, permissionStateChangeData)
            }
        }
    }
}
