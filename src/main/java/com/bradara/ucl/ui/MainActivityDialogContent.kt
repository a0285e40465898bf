/*
 * Composable content for the main activity's two alert dialogs, with kind 0 building the logout
 * warning and any other kind the notification permission prompt. Each button and dismissal is
 * wired to a MainActivityEventHandler or MainActivityActions instance whose kind number selects
 * the matching branch there, so changing a number here changes which branch runs. Both dialogs are
 * drawn inside the activity's current theme.
 */
package com.bradara.ucl.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.core.panenka.compose.provideTheme

class MainActivityDialogContent(
    private val activity: MainActivity,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Logout warning: the primary button (event handler kind 3) clears the review
                // dialog flag and starts a LOGOUT sync, while cancel and dismiss (actions kinds 2
                // and 3) only clear that flag. The primary button takes the theme's destructive
                // action color. Keying remember on the activity keeps each callback object across
                // recompositions.
                val data = AlertDialogComposeData(
                    title = ComposeStringBuilder(resourceId = R.string.logout_warning_title),
                    text = ComposeStringBuilder(resourceId = R.string.logout_warning_description),
                    primaryAction = AlertDialogComposeData.SelectionAction(
                        label = ComposeStringBuilder(resourceId = R.string.login_button_logout),
                        color = activity.themeProvider
                            .currentTheme()
                            .colors
                            .action
                            .destructive,
                        onActionTapped = remember(activity) { MainActivityEventHandler(activity, 3) },
                    ),
                    secondaryAction = AlertDialogComposeData.Action(
                        label = ComposeStringBuilder(resourceId = R.string.core_lib_cancel),
                        onActionTapped = remember(activity) { MainActivityActions(activity, 2) },
                    ),
                    onDismissAction = remember(activity) { MainActivityActions(activity, 3) }
                )
                provideTheme(activity.themeProvider.currentTheme()) {
                    AlertDialogComposeView(data)
                }
            }
            else -> {
                // Notification prompt: the negative-labelled primary button (event handler kind 4)
                // and dismissal (actions kind 5) only close the dialog, while the
                // positive-labelled secondary button (actions kind 4) also opens the system
                // notification settings.
                val data = AlertDialogComposeData(
                    annotatedText = buildPlaceholderText(
                        placeholder = activity.appName.get(),
                        resId = R.string.notifications_dialog_title
                    ),
                    primaryAction = AlertDialogComposeData.SelectionAction(
                        label = ComposeStringBuilder(resourceId = R.string.notifications_dialog_button_negative),
                        onActionTapped = remember(activity) { MainActivityEventHandler(activity, 4) },
                    ),
                    secondaryAction = AlertDialogComposeData.Action(
                        label = ComposeStringBuilder(resourceId = R.string.notifications_dialog_button_poisitive),
                        onActionTapped = remember(activity) { MainActivityActions(activity, 4) }
                    ),
                    onDismissAction = remember(activity) { MainActivityActions(activity, 5) }
                )
                provideTheme(activity.themeProvider.currentTheme()) {
                    AlertDialogComposeView(data)
                }
            }
        }
    }
}
