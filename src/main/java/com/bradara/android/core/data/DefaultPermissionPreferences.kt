/*
 * Keeps notification and location permission flags in SharedPreferences and mirrors each one in a
 * StateFlow for observers. Each flow is seeded from the stored value when the object is built.
 * Granting sets the flow to true and then saves true with apply(). Nothing here sets a flag back
 * to false.
 */
package com.bradara.android.core.data

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class DefaultPermissionPreferences(
    private val preferences: SharedPreferences
) : PermissionPreferences {
    /**
     * These initializers run after the constructor parameter is assigned, so the has methods can
     * already read preferences.
     */
    private val notificationPermissionFlow = MutableStateFlow(hasNotificationPermission())
    private val locationPermissionFlow = MutableStateFlow(hasLocationPermission())

    override fun getNotificationPermission(): StateFlow<Boolean> =
        notificationPermissionFlow

    override fun getLocationPermission(): StateFlow<Boolean> =
        locationPermissionFlow

    override fun grantNotificationPermission() {
        notificationPermissionFlow.value = true
        preferences.edit().putBoolean(PREF_NOTIFICATON_PERMISSION, true).apply()
    }

    override fun grantLocationPermission() {
        locationPermissionFlow.value = true
        preferences.edit().putBoolean(PREF_LOCATON_PERMISSION, true).apply()
    }

    override fun hasLocationPermission(): Boolean {
        return preferences.getBoolean(PREF_LOCATON_PERMISSION, false)
    }

    override fun hasNotificationPermission(): Boolean {
        return preferences.getBoolean(PREF_NOTIFICATON_PERMISSION, false)
    }

    companion object {
        const val PREF_NOTIFICATON_PERMISSION = "PREF_NOTIFICATON_PERMISSION"
        const val PREF_LOCATON_PERMISSION = "PREF_LOCATON_PERMISSION"
    }
}
