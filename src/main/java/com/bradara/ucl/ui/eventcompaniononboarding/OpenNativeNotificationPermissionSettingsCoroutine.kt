/*
 * Listens to the activity's shared flow and passes each emitted Boolean to
 * openNativeNotificationPermissionSettingsCollector, which decides whether to report the
 * permission as granted.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun openNativeNotificationPermissionSettingsCoroutine(
    `$activity`: BaseActivity,
    `$this`: EventCompanionOnboardingViewModel,
    permissionData: NotificationPermissionStateChangeData,
) {
    // asSharedFlow gives a read-only view, and collectLatest drops an unfinished handler when a
    // newer value comes; a shared flow never completes, so this call suspends until cancelled.
    `$activity`.sharedFlow.asSharedFlow().collectLatest { value ->
        val sharedFlowValue: Boolean
        run {
            sharedFlowValue = value
            openNativeNotificationPermissionSettingsCollector(
                `$this`,
                permissionData,
                sharedFlowValue
            )
        }
    }
}
