/*
 * Acts as a callable that takes an activity, opens the system notification settings, and records
 * which settings activity handles them. It then continues in a coroutine in the onboarding view
 * model's scope. If the activity is not a BaseActivity, nothing happens at all.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.launch

class NotificationSettingsOpener2(
    private val context: Context,
    private val viewModel: EventCompanionOnboardingViewModel,
    private val permissionStateChangeData: NotificationPermissionStateChangeData,
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        (activity as? BaseActivity)?.let { baseActivity ->
            val intent = context.notificationSettingsIntent()
            // Goes through the activity's result launcher, so the result comes back to that
            // activity.
            baseActivity.activityResultLauncher
                .launch(intent)
            // Track which system activity handles the notification settings intent
            val className = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
            className?.let { GlobalTrackerHelper.Click.track("System settings - Notifications", it) }
            // Runs in viewModelScope, so the follow-up is tied to the view model's lifetime rather
            // than the activity's.
            viewModel.viewModelScope.launch {
                openNativeNotificationPermissionSettingsCoroutine(baseActivity, viewModel, permissionStateChangeData)
            }
        }
    }
}
