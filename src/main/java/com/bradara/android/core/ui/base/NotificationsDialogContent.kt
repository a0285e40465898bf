/*
 * Renders one of two Compose contents from a single function object. For kind 0 it builds the
 * notifications alert dialog for a BaseFragment; otherwise it shows PkAppError for the payload.
 * The dialog path builds the title from the competition name in the fragment's repository. It then
 * creates or reuses three remembered callbacks keyed on the fragment and passes them with the
 * button texts into AlertDialogComposeData. Both paths skip their body when the composer reports
 * that nothing needs to be redone.
 */
package com.bradara.android.core.ui.base

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.dialog.buildPlaceholderText
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.components.dialog.AlertDialogContent
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper

/**
 * Composable content selected by [kind]: 0 shows the notifications dialog of a
 * [BaseFragment], any other value shows a [PkAppErrorData] error.
 */
class NotificationsDialogContent(
    val payload: Any,
    val kind: Int
) : (Composer, Int) -> Unit
{
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val fragment = payload as BaseFragment
                // (changed and 3) != 2 is false only when the low two bits are exactly 2;
                // shouldExecute decides from that and from bit 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val repository = fragment.rsRepository
                    val competitionCode = UefaCoreConfiguration.instance().appConfig.competitionCode
                    val competition = repository.getCompetition(competitionCode)
                    val names = competition.competitionName()
                    // Fall back to the English name, then to an empty one
                    val appName = LanguageHelper.getLocalized(names) ?: names[Language.EN] ?: ""
                    // The dialog title resource is combined with the app-name string, which
                    // already has appName filled in.
                    val title = buildPlaceholderText(
                        stringResource(R.string.notifications_app_name, appName),
                        R.string.notifications_dialog_title
                    )

                    val negativeText = ComposeStringBuilder(R.string.notifications_dialog_button_negative)
                    // Each remembered slot is rebuilt when the fragment differs from the recorded
                    // one or the slot is still empty, and reused otherwise. The three
                    // rememberedValue reads are positional, so their order must stay the same
                    // across recompositions.
                    val negativeChanged = composer.changed(fragment)
                    var onNegative = composer.rememberedValue()
                    if (negativeChanged || onNegative == Composer.Empty) {
                        // NotificationsDialogAction kind 0 handles the negative button.
                        onNegative = NotificationsDialogAction(fragment, 0)
                        composer.updateRememberedValue(onNegative)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val negativeAction = AlertDialogComposeData.Action(negativeText, onNegative as () -> Unit)

                    val positiveText = ComposeStringBuilder(R.string.notifications_dialog_button_poisitive)
                    val positiveChanged = composer.changed(fragment)
                    var onPositive = composer.rememberedValue()
                    if (positiveChanged || onPositive == Composer.Empty) {
                        // SettingsLaunchAction kind 1 takes an Int, as SelectionAction requires;
                        // it hides the dialog and opens the notification settings.
                        onPositive = SettingsLaunchAction(fragment, 1)
                        composer.updateRememberedValue(onPositive)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val positiveAction = AlertDialogComposeData.SelectionAction(
                        positiveText,
                        null,
                        onPositive as (Int) -> Unit
                    )

                    val dismissChanged = composer.changed(fragment)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss == Composer.Empty) {
                        // Dismissal uses kind 1, distinct from the negative button's kind 0,
                        // although both get the same fragment.
                        onDismiss = NotificationsDialogAction(fragment, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val data = AlertDialogComposeData(
                        null, null, title, null, null,
                        positiveAction, negativeAction, onDismiss as () -> Unit
                    )
                    // The dialog is drawn with the fragment's current theme.
                    AlertDialogContent(data, fragment.themeProviderBase.currentTheme())
                } else {
                    // Nothing changed, so the output this group produced last time is kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val error = payload as PkAppErrorData
                // The error path applies the same skip check before showing PkAppError.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PkAppError(error = error)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
