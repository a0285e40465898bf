/*
 * Checks for the location permission, or requests it with a response callback.
 */
package com.bradara.feature.map.android.localization

interface OnLocationPermissionRequested {

    fun requestLocationPermission(response: OnLocationPermissionResponse)

    fun hasLocationPermission(): Boolean
}
