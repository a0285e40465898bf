package com.bradara.feature.permissions.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Notification Permission Compose Helper
 *
 * Provide a way to collect the composable states for (post) notifications permission
 * responsible for Android 13 and above!
 *
 * How to use:
 * Use rememberNotificationPermissionModel function in Compose functions
 * which your permission like below
 * ```
 * val model = rememberNotificationPermissionModel(viewModel, action)
 * ```
 */

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationPermissionModel(
    vm: INotificationPermissionViewModel,
    action: NotificationPermissionStateChangeData? = null
): NotificationPermissionModel? {

    // show permission for android 13 and above
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {

        // SDK_INT is fixed at runtime, so this branch never flips and the composable call order
        // stays stable. The result Boolean is ignored: permissionGranted(action) runs on grant and
        // on denial.
        val permissionState = rememberPermissionState(
            permission = android.Manifest.permission.POST_NOTIFICATIONS,
            onPermissionResult = remember(vm, action) { { _: Boolean ->
                vm.permissionGranted(action)
            } }
        )

        // This is the remember key below, so the model is rebuilt when the permission status
        // changes.
        val permissionStatus = remember { derivedStateOf { permissionState.status } }
        val permissionGranted = remember { derivedStateOf { permissionState.status.isGranted } }
        val shouldShowRationale = remember { derivedStateOf { permissionState.status.shouldShowRationale } }
        // Shown by onAndroidNotificationPermissionDeniedTwice and hidden again on dismiss.
        val dialogVisible = remember { mutableStateOf(false) }
        @Suppress("UNCHECKED_CAST")
        val isNotificationPermissionAlreadyRequested = vm.permissionState
            .collectAsStateWithLifecycle() as MutableState<Boolean>
        val context = LocalContext.current

        // notification permission dialog composable function

        notificationsPermissionDialog(
            PermissionDialogData(
                appName = vm.appName,
                visible = dialogVisible.value,
                onDismiss = remember(vm, context, action) {
                    {
                        // The action given to this helper is passed along with the denial.
                        vm.onAndroidNotificationPermissionDenied(
                            context = context, action = action
                        )
                        dialogVisible.value = false
                    }
                }
            )
        )

        // rebuild the model whenever the permission status changes
        return remember(permissionStatus.value) {
            // The request is reported to the view model before the system prompt is launched.
            NotificationPermissionModel(
                permissionGranted = permissionGranted,
                shouldShowRationale = shouldShowRationale,
                isNotificationPermissionAlreadyRequested = isNotificationPermissionAlreadyRequested,
                permissionRequest = {
                    vm.onPermissionRequested()
                    permissionState.launchPermissionRequest()
                },
                onAndroidNotificationPermissionDeniedTwice = {
                    dialogVisible.value = true
                }
            )
        }
    }

    // Below Android 13 no model is built, so callers get null and must handle it.
    return null
}
