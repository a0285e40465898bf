/*
 * Opens the device notification settings screen through a BaseActivity's activity result launcher
 * and records the click for tracking. It then calls the view model's
 * launchNativeNotificationSettings with the permission change data in a coroutine. If the given
 * activity is not a BaseActivity, nothing happens.
 */
package com.bradara.ucl.ui.notifications

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.launch

class SystemNotificationSettingsLauncher(
    private val context: Context,
    private val viewModel: TeamNotificationSettingsBottomSheetViewModel,
    private val permissionChangeData: NotificationPermissionStateChangeData,
) : (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        (activity as? BaseActivity)
            ?.let { baseActivity ->
                val intent = context.notificationSettingsIntent()
                // The intent is launched before the activity lookup, so the settings screen opens
                // whether or not the tracking step below finds a name.
                baseActivity.activityResultLauncher.launch(intent)
                // Tracking is skipped when no visible activity resolves the settings intent.
                val intentName = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
                if (intentName != null) GlobalTrackerHelper.Click.track(
                    element = "System settings - Notifications",
                    intent = intentName
                )
                // The view model step runs in a coroutine after the intent has been launched and
                // tracked, so it starts after the settings screen has been requested.
                viewModel.viewModelScope.launch {
                    viewModel.launchNativeNotificationSettings(baseActivity, permissionChangeData)
                }
            }
    }
}
