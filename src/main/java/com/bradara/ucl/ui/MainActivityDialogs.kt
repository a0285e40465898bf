package com.bradara.ucl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.bradara.android.core.service.matchevent.GoalInAppNotification
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationComponent
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.notificationSettingsIntent
import com.bradara.ucl.helper.idp.IdpSyncController

/**
 * The main activity's dialogs and banners, in source form from MainActivityDialogContent,
 * MainActivityNotificationAction and their action classes. Each dialog composes nothing while its
 * flag is false, and every button clears the flag.
 */

/**
 * The in-app goal banner, in the theme of the match's competition. It hides itself after the short
 * snackbar time; a tap opens the match detail unless that match is the one already shown.
 */
@Composable
internal fun MainActivity.GoalInAppNotificationBanner(theme: Theme, notification: GoalInAppNotification) {
    val visible = remember(notification) { mutableStateOf(true) }
    provideTheme(theme) {
        GoalInAppNotificationComponent(notification.data, visible) {
            val wrapper = notification.wrapper
            if (matchEventNotificationService.selectedMatchId != wrapper.matchData.id) {
                navigator.attachFragment(matchDetailOpener.createMatchDetailFragment(wrapper.toMatchDetailOpenerData()))
            }
        }
    }
}

/**
 * Asks for the notification permission again after the system prompt was refused: the positive
 * button opens the system notification settings, the negative one and dismissing only close.
 */
@Composable
internal fun MainActivity.NotificationPermissionDialog(visible: Boolean) {
    if (!visible) return
    val close = { notificationPermissionDialogFlow.value = false }
    AlertDialogContent(
        AlertDialogComposeData(
            annotatedText = buildPlaceholderText(appName.get(), R.string.notifications_dialog_title),
            primaryAction = AlertDialogComposeData.SelectionAction(
                ComposeStringBuilder(R.string.notifications_dialog_button_negative),
                null
            ) { close() },
            secondaryAction = AlertDialogComposeData.Action(
                ComposeStringBuilder(R.string.notifications_dialog_button_poisitive)
            ) {
                close()
                startActivity(baseContext.notificationSettingsIntent())
            },
            onDismissAction = close
        ),
        themeProvider.theme
    )
}

/**
 * Confirms a logout: the destructive button closes the dialog and then starts the logout sync;
 * cancel and dismissing only close it.
 */
@Composable
internal fun MainActivity.LogoutWarningDialog(visible: Boolean) {
    if (!visible) return
    val close = { reviewDialogFlow.value = false }
    val theme = themeProvider.theme
    AlertDialogContent(
        AlertDialogComposeData(
            title = ComposeStringBuilder(R.string.logout_warning_title),
            text = ComposeStringBuilder(R.string.logout_warning_description),
            primaryAction = AlertDialogComposeData.SelectionAction(
                ComposeStringBuilder(R.string.login_button_logout),
                theme.colors.support.support01
            ) {
                close()
                idpSyncController.sync(IdpSyncController.SyncTriggeredBy.LOGOUT)
            },
            secondaryAction = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel)) { close() },
            onDismissAction = close
        ),
        theme
    )
}
