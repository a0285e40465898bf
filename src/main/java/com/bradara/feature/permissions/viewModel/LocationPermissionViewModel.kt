/*
 * Backs the location permission screen from injected preferences and an app name source. Its state
 * flow is the preferences' secondary state, reset grants the location permission through
 * preferences, and tracking reports one geo status user property to the global tracker.
 */
package com.bradara.feature.permissions.viewModel

import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

open class LocationPermissionViewModel @Inject constructor(
    protected val preferences: IPermissionPreferences,
    protected val appName: IAppName,
) : ILocationPermissionViewModel {

    /**
     * Read once at construction, so this view model keeps the flow that preferences returned at
     * that moment.
     */
    private val stateFlow: StateFlow<*> = preferences.secondaryState

    override fun resetLocationState() {
        preferences.permissionPreferences.grantLocationPermission()
    }

    override fun getAppName(): String =
        appName.get()

    override fun getStateFlow(): StateFlow<*> =
        stateFlow

    override fun trackGeoPermissions(
        granted: Map<String, Boolean>,
    ) {
        // Reported as granted when at least one requested permission was granted
        val anyGranted = granted.any { (_, value) -> value }
        // For example, {fine=false, coarse=true} is sent as "true", and an empty map is sent as
        // "false".
        GlobalTracker.trackEvent(
            DataTrackingEvent.create(EventType.USER_PROPERTY, "geo_status", anyGranted.toString()),
        )
    }
}
