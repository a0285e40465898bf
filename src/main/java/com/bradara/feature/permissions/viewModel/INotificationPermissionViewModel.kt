package com.bradara.feature.permissions.viewModel

import android.content.Context
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import kotlinx.coroutines.flow.StateFlow

/**
 * Request, grant and deny callbacks default to no-ops. Only state, prompt and tracking methods
 * must be implemented.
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

    /**
     * Star-projected, so callers can observe changes but must cast each value.
     */
    fun getPermissionState(): StateFlow<*>

    fun isPromptShown(): Boolean

    fun getAppName(): String

    fun markPromptShown() = Unit

    fun trackNotificationStatus(
        value: Boolean,
    )
}
