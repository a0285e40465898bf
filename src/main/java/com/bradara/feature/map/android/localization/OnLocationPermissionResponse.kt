/*
 * Callback for when a location permission request has been answered.
 */
package com.bradara.feature.map.android.localization

interface OnLocationPermissionResponse {
    fun onPermissionResponded()
}
