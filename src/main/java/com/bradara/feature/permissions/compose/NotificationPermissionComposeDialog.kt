/*
 * Shows a notification-permission alert dialog only while the supplied PermissionDialogData
 * reports it as visible. The title fills the app name into a string resource and places it inside
 * the title text. The negative button, the positive button and dismissal each send their own
 * PermissionDialogData.Action through the single onAction callback. The caller then decides what
 * to do, including hiding the dialog.
 */
package com.bradara.feature.permissions.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeComponent
import com.bradara.android.core.component.ui.compose.dialog.AlertDialogComposeData
import com.bradara.android.core.component.ui.compose.dialog.alertDialogAnnotatedString
import com.bradara.euro2016.R

@Composable
internal fun NotificationPermissionDialog(notificationPermissionDialogData: PermissionDialogData) {
    // When isVisible is false nothing is composed, so the dialog closes only after the caller
    // updates the data following onAction.
    if (notificationPermissionDialogData.isVisible) {
        AlertDialogComposeComponent(
            AlertDialogComposeData(
                title = alertDialogAnnotatedString(
                    textResId = R.string.notifications_dialog_title_new,
                    stringResource(id = R.string.notifications_app_name, notificationPermissionDialogData.appName)
                ),
                negativeAction = AlertDialogComposeData.Action(
                    text = ComposeStringBuilder(R.string.notifications_dialog_button_negative),
                    onClick = {
                        notificationPermissionDialogData.onAction(PermissionDialogData.Action.NOT_NOW)
                    }
                ),
                positiveAction = AlertDialogComposeData.SelectionAction(
                    text = ComposeStringBuilder(R.string.notifications_dialog_button_poisitive),
                    onClick = {
                        notificationPermissionDialogData.onAction(PermissionDialogData.Action.SETTTINGS)
                    },
                ),
                onDismissRequest = {
                    notificationPermissionDialogData.onAction(PermissionDialogData.Action.DISMISSED)
                }
            )
        )
    }
}
