package com.bradara.android.core.data

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for notification and location permission flags, either observed as StateFlow or read
 * once, with grant-only mutators.
 */
interface PermissionPreferences {
    fun getNotificationPermission(): StateFlow<Boolean>
    fun getLocationPermission(): StateFlow<Boolean>

    fun grantNotificationPermission()
    fun grantLocationPermission()

    fun hasLocationPermission(): Boolean
    fun hasNotificationPermission(): Boolean
}
