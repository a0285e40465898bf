package com.bradara.feature.permissions.viewModel

import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import kotlinx.coroutines.flow.StateFlow

open class NotificationPermissionViewModel(
    protected val preferences: IPermissionPreferences,
    protected val service: NotificationPermissionService,
    protected val appName: IAppName,
) : INotificationPermissionViewModel {

    private val stateFlow: StateFlow<*> = preferences.primaryState

    /**
     * Held in memory only, so every new instance starts as not shown.
     */
    private var promptShown = false

    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        service.updateValue(true)
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        service.updateValue(false)
    }

    override fun getPermissionState(): StateFlow<*> =
        stateFlow

    /**
     * Reads the in-memory flag only and never checks the stored preference.
     */
    override fun isPromptShown(): Boolean =
        promptShown

    override fun getAppName(): String =
        appName.get()

    /**
     * Stores the request in preferences first, then marks the prompt shown for this instance.
     */
    override fun markPromptShown() {
        preferences.permissionPreferences.grantNotificationPermission()
        promptShown = true
    }

    override fun trackNotificationStatus(
        value: Boolean,
    ) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(value)
    }
}
