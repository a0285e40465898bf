package com.bradara.feature.permissions.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Holds State objects, so readers see permission changes through value without needing a new
 * model.
 */
data class LocationPermissionModel(
    val permissionGranted: State<Boolean>,
    val shouldShowRationale: State<Boolean>,
    val isLocationPermissionAlreadyRequested: MutableState<Boolean>,
    val permissionRequest: () -> Unit, // function to request permission
    val onAndroidLocationPermissionDeniedTwice: () -> Unit // show dialog for second request after denied
)
