/*
 * Adapts PermissionPreferences to IPermissionPreferences, exposing the notification permission
 * flow as the primary state and the location permission flow as the secondary state.
 */
package com.bradara.ucl.di

import com.bradara.android.core.data.PermissionPreferences
import com.bradara.feature.permissions.preferences.IPermissionPreferences
import kotlinx.coroutines.flow.StateFlow

public class PermissionsModuleProvidesUserPreferences1(
    public override val permissionPreferences: PermissionPreferences,
) : IPermissionPreferences {
    public override val primaryState: StateFlow<*>

    public override val secondaryState: StateFlow<*>

    /**
     * Both flows are fetched once, at construction, so every later read returns those same
     * StateFlow objects.
     */
    init {
        primaryState = permissionPreferences.getNotificationPermission()
        secondaryState = permissionPreferences.getLocationPermission()
    }
}
