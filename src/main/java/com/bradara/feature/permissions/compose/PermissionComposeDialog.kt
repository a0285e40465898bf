package com.bradara.feature.permissions.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.AlertDialogContent

@Composable
fun locationsPermissionDialog(permissionDialogData: PermissionDialogData) {
    // This function never clears showDialog; hiding the dialog depends on whoever owns
    // permissionDialogData.
    if (permissionDialogData.showDialog) {
        val title = stringResource(
            id = R.string.notifications_app_name, permissionDialogData.appName
        )

        // Tapping outside sends LOCATIONS_DISMISS, the same action as the negative button, so the
        // two cannot be told apart.
        AlertDialogContent(
            option = AlertDialogComposeData(
                title = ComposeStringBuilder(R.string.locations_dialog_title),
                content = ComposeStringBuilder(R.string.locations_dialog_description),
                negative = AlertDialogComposeData.Action(
                    ComposeStringBuilder(R.string.locations_dialog_button_negative),
                    { permissionDialogData.via(PermissionDialogAction.LOCATIONS_DISMISS) }
                ),
                positive = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.locations_dialog_button_poisitive),
                    onAction = { permissionDialogData.via(PermissionDialogAction.LOCATIONS_CONFIRM) }
                ),
                onDismissRequest = { permissionDialogData.via(PermissionDialogAction.LOCATIONS_DISMISS) }
            )
        )
    }
}

@Composable
fun notificationsPermissionDialog(permissionDialogData: PermissionDialogData) {
    if (permissionDialogData.showDialog) {
        // The app name fills notifications_app_name, and that text fills the placeholder in
        // notifications_dialog_title, giving an annotated title with no body text.
        val title = stringResource(
            id = R.string.notifications_app_name, permissionDialogData.appName
        ).buildPlaceholderText(R.string.notifications_dialog_title)

        // Tapping outside sends NOTIFICATIONS_DISMISS, the same action as the negative button.
        AlertDialogContent(
            option = AlertDialogComposeData(
                annotatedTitle = title,
                negative = AlertDialogComposeData.Action(
                    ComposeStringBuilder(R.string.notifications_dialog_button_negative),
                    { permissionDialogData.via(PermissionDialogAction.NOTIFICATIONS_DISMISS) }
                ),
                positive = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.notifications_dialog_button_poisitive),
                    onAction = { permissionDialogData.via(PermissionDialogAction.NOTIFICATIONS_CONFIRM) }
                ),
                onDismissRequest = { permissionDialogData.via(PermissionDialogAction.NOTIFICATIONS_DISMISS) }
            )
        )
    }
}
