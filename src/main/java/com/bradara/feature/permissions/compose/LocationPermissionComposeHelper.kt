package com.bradara.feature.permissions.compose

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel

/**
 * Location Permission Compose Helper
 *
 * Provide a way to collect the composable states for location permission
 *
 * How to use:
 * Use rememberLocationPermissionModel function in Compose functions
 * which your permission like below
 * ```
 * val model = rememberLocationPermissionModel(viewModel)
 * ```
 */

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLocationPermissionModel(
    vm: ILocationPermissionViewModel
): LocationPermissionModel {
    // Both coarse and fine are requested, and allPermissionsGranted is true only when each is
    // granted.
    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    // Keyed on vm, so the result callback stays the same lambda across recompositions. The result
    // maps each permission name to its grant.
    val permissionState = rememberMultiplePermissionsState(
        permissions = permissions,
        onPermissionsResult = remember(vm) {
            { result: Map<String, Boolean> ->
                // One granted permission is enough to start location updates; an empty or
                // all-denied result stops them. The result is tracked in every case.
                if (result.values.any { it }) vm.onCreate() else vm.onDestroy()
                vm.trackGeoPermissions(result)
            }
        },
    )
    // This is the remember key below, so the model is rebuilt when either permission's status
    // changes.
    val permissionsStatus = remember { derivedStateOf { permissionState.permissions.map { it.status } } }
    val permissionGranted = remember { derivedStateOf { permissionState.allPermissionsGranted } }
    val shouldShowRationale = remember { derivedStateOf { permissionState.shouldShowRationale } }
    // Set true by onAndroidLocationPermissionDeniedTwice and back to false on dismiss.
    val dialogVisible = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val isLocationPermissionAlreadyRequested = vm.getStateFlow()
        .collectAsStateWithLifecycle() as MutableState<Boolean>
    val context = LocalContext.current

    // location permission dialog composable function
    locationsPermissionDialog(
        PermissionDialogData(
            appName = vm.getAppName(),
            isVisible = dialogVisible.value,
            onAction = remember(vm, context) {
                { dialogAction ->
                    // The dialog hides for every action; the settings button initializes the view
                    // model with the context, any other action stops it.
                    dialogVisible.value = false
                    if (dialogAction == PermissionDialogData.Action.SETTTINGS) {
                        vm.initialize(context)
                    } else {
                        vm.onDestroy()
                    }
                }
            }
        )
    )
    // rebuild the model whenever any permission status changes
    return remember(permissionsStatus.value) {
        // The request is reported to the view model before the system prompt is launched.
        LocationPermissionModel(
            permissionGranted = permissionGranted,
            shouldShowRationale = shouldShowRationale,
            isLocationPermissionAlreadyRequested = isLocationPermissionAlreadyRequested,
            permissionRequest = {
                vm.resetLocationState()
                permissionState.launchMultiplePermissionRequest()
            },
            onAndroidLocationPermissionDeniedTwice = {
                dialogVisible.value = true
            }
        )
    }
}
