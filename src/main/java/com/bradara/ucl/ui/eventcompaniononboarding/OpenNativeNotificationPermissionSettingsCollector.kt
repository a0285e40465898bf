/*
 * Calls onPermissionGranted with the given permission data only when the shared-flow value is
 * true; false is ignored.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData

internal suspend fun openNativeNotificationPermissionSettingsCollector(
    `$this`: EventCompanionOnboardingViewModel,
    permissionData: NotificationPermissionStateChangeData,
    sharedFlowValue: Boolean,
) {
    if (sharedFlowValue) {
        `$this`.onPermissionGranted(permissionData)
    }
}
