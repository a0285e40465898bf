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

        // Without an action from the caller the change carries no team or match.
        val data = action ?: NotificationSettingsNoData
        // SDK_INT is fixed at runtime, so this branch never flips and the composable call order
        // stays stable. The view model hears of the grant or the denial, then the status is
        // tracked in both outcomes.
        val permissionState = rememberPermissionState(
            permission = android.Manifest.permission.POST_NOTIFICATIONS,
            onPermissionResult = remember(vm, data) { { granted: Boolean ->
                if (granted) vm.onPermissionGranted(data) else vm.onPermissionDenied(data)
                vm.trackNotificationStatus(granted)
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
                isVisible = dialogVisible.value,
                onAction = remember(vm, context, data) {
                    { dialogAction ->
                        // The settings button asks the view model to open the system settings;
                        // "not now" and a dismissal count as a denial. Either way the dialog hides.
                        if (dialogAction == PermissionDialogData.Action.SETTTINGS) {
                            vm.onRequestPermission(context, data)
                        } else {
                            vm.onPermissionDenied(data)
                        }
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
                    vm.markPromptShown()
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
