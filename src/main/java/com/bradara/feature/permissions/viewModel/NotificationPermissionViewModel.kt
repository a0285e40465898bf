/*
 * Backs the notification permission prompt. Grant and deny results go to the shared service, the
 * prompt flag is kept in memory and recorded through preferences, and push status goes to the
 * tracker as a user property.
 */
package com.bradara.feature.permissions.viewModel

import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

open class NotificationPermissionViewModel @Inject constructor(
    protected val preferences: IPermissionPreferences,
    protected val service: NotificationPermissionService,
    val appNameProvider: IAppName,
) : INotificationPermissionViewModel {

    /**
     * Taken once at construction from the preferences' primary state.
     */
    override val permissionState: StateFlow<*> = preferences.primaryState

    /**
     * Held in memory only, so each new instance starts at false until markPromptShown runs.
     */
    private var promptShown = false

    /**
     * onRequestPermission and onPermissionAccepted keep the interface's no-op defaults. Only grant
     * and deny reach the service.
     */
    override fun onPermissionGranted(data: NotificationPermissionStateChangeData) {
        service.updateValue(true)
    }

    override fun onPermissionDenied(data: NotificationPermissionStateChangeData) {
        service.updateValue(false)
    }

    override val isPromptShown: Boolean
        get() = promptShown

    override val appName: String
        get() = appNameProvider.get()

    override fun markPromptShown() {
        // Preferences are updated before the in-memory flag.
        preferences.permissionPreferences.grantNotificationPermission()
        promptShown = true
    }

    override fun trackNotificationStatus(
        value: Boolean,
    ) {
        GlobalTrackerHelper.UserProperty.trackPushStatus(value)
    }
}
