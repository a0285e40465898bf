/*
 * Holds the notification permission states and callbacks built by
 * rememberNotificationPermissionModel.
 */
package com.bradara.feature.permissions.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

data class NotificationPermissionModel(
    val permissionGranted: State<Boolean>,
    val shouldShowRationale: State<Boolean>,
    val isNotificationPermissionAlreadyRequested: MutableState<Boolean>,
    val permissionRequest: () -> Unit, // function to request permission
    val onAndroidNotificationPermissionDeniedTwice: () -> Unit // show dialog for second request after denied
) {
    /**
     * True if a rationale is due or no request is recorded; already requested without rationale
     * gives false.
     */
    fun shouldRequestPermission() =
        shouldShowRationale.value || !isNotificationPermissionAlreadyRequested.value
}
