package com.bradara.feature.permissions.viewModel

import android.content.Context
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.StateFlow

/**
 * Request, grant, accept and deny callbacks default to no-ops. Only state, prompt and tracking
 * members must be implemented.
 */
interface INotificationPermissionViewModel {

    fun onRequestPermission(
        context: Context,
        data: NotificationPermissionStateChangeData,
    ) = Unit

    fun onPermissionGranted(
        data: NotificationPermissionStateChangeData,
    ) = Unit

    fun onPermissionDenied(
        data: NotificationPermissionStateChangeData,
    ) = Unit

    fun onPermissionAccepted(
        data: NotificationPermissionStateChangeData,
    ) = Unit

    /**
     * Star-projected, so callers can observe changes but must cast each value.
     */
    val permissionState: StateFlow<*>

    val isPromptShown: Boolean

    val appName: String

    fun markPromptShown() = Unit

    fun trackNotificationStatus(
        value: Boolean,
    )
}
