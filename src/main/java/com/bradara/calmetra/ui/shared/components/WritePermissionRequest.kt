/*
 * Wraps the storage-write permission in a request function that runs the caller's action either at
 * once or after the permission is granted. When the permission is still needed, requestAction
 * stores the action in pendingAction. It then either launches the system dialog or, when a
 * rationale should be shown, passes the launcher to onRequest. A LaunchedEffect keyed on the grant
 * status later runs the stored action and clears it. The returned state object only forwards
 * request to that function.
 */
package com.bradara.calmetra.ui.shared.components

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Remembers write permission controller.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberWritePermissionRequest(
    onRequest: (requestPermission: () -> Unit) -> Unit = remember {
        { onPermissionResult ->
            Log.i("GH-COMPONENTS", "Write permission request is missing rationale UI.")
            // The default shows no rationale UI and calls the launcher straight away.
            onPermissionResult()
        }
    },
): WritePermissionRequestState {
    // The permission is only requested up to Android 9 (API 28).
    val shouldRequestPermission = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
    // Holds at most one action, so a second request before the grant replaces the first.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }

    val permissionState = rememberPermissionState(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    val launchRequest = remember(permissionState) {
        { permissionState.launchPermissionRequest() }
    }

    val requestAction = remember(permissionState, onRequest, launchRequest) {
        { onPermissionResult: () -> Unit ->
            if (shouldRequestPermission && !permissionState.status.isGranted) {
                if (permissionState.status.shouldShowRationale) {
                    pendingAction = onPermissionResult
                    onRequest(launchRequest)
                } else {
                    pendingAction = onPermissionResult
                    launchRequest()
                }
            } else {
                onPermissionResult()
            }
        }
    }

    // Runs the pending action once the permission has been granted.
    LaunchedEffect(permissionState.status.isGranted) {
        // Checked again because the effect also runs on first composition, when the status may
        // still be false.
        if (permissionState.status.isGranted) {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    return object : WritePermissionRequestState {
        override fun request(onPermissionResult: () -> Unit) {
            requestAction(onPermissionResult)
        }
    }
}
