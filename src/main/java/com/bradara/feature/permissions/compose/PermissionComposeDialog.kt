/*
 * Two composables show the location and notification permission prompts through the shared
 * AlertDialogContent, and only while the given PermissionDialogData says it is visible. Both
 * dialogs wire the buttons the same way: the negative button sends NOT_NOW, the positive button
 * sends SETTTINGS and a dismissal sends DISMISSED, each passed to the data's onAction callback.
 * The location dialog uses a fixed title and description. The notification dialog builds a single
 * annotated text from the app name.
 */
package com.bradara.feature.permissions.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.AlertDialogContent

/**
 * When isVisible is false this composes nothing, so recomposing with a hidden state takes the
 * dialog out of the composition.
 */
@Composable
fun locationsPermissionDialog(permissionDialogData: PermissionDialogData) {
    // This function never clears isVisible; hiding the dialog depends on whoever owns
    // permissionDialogData.
    if (permissionDialogData.isVisible) {
        // Each button and the dismiss request report their own Action, so the owner can tell
        // "not now" from a plain dismissal.
        AlertDialogContent(
            data = AlertDialogComposeData(
                title = ComposeStringBuilder(R.string.locations_dialog_title),
                text = ComposeStringBuilder(R.string.locations_dialog_description),
                secondaryAction = AlertDialogComposeData.Action(
                    ComposeStringBuilder(R.string.locations_dialog_button_negative),
                    { permissionDialogData.onAction(PermissionDialogData.Action.NOT_NOW) }
                ),
                primaryAction = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.locations_dialog_button_poisitive),
                    textColor = null,
                    onClick = { permissionDialogData.onAction(PermissionDialogData.Action.SETTTINGS) }
                ),
                onDismissAction = { permissionDialogData.onAction(PermissionDialogData.Action.DISMISSED) }
            )
        )
    }
}

/**
 * Unlike the location dialog, this sets no title or text resource and passes only annotatedText.
 */
@Composable
fun notificationsPermissionDialog(permissionDialogData: PermissionDialogData) {
    // As in the location dialog, visibility is read from permissionDialogData on each composition
    // and is never changed here.
    if (permissionDialogData.isVisible) {
        // The app name fills notifications_app_name, and that text fills the placeholder in
        // notifications_dialog_title, giving an annotated text with no title.
        val title = buildPlaceholderText(
            stringResource(id = R.string.notifications_app_name, permissionDialogData.appName),
            R.string.notifications_dialog_title
        )

        // The primary button is a SelectionAction with a null textColor and the secondary one is a
        // plain Action, the same as in the location dialog.
        AlertDialogContent(
            data = AlertDialogComposeData(
                annotatedText = title,
                secondaryAction = AlertDialogComposeData.Action(
                    ComposeStringBuilder(R.string.notifications_dialog_button_negative),
                    { permissionDialogData.onAction(PermissionDialogData.Action.NOT_NOW) }
                ),
                primaryAction = AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(R.string.notifications_dialog_button_poisitive),
                    textColor = null,
                    onClick = { permissionDialogData.onAction(PermissionDialogData.Action.SETTTINGS) }
                ),
                onDismissAction = { permissionDialogData.onAction(PermissionDialogData.Action.DISMISSED) }
            )
        )
    }
}
