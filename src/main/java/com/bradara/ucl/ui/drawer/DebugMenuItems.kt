/*
 * Hilt-injected holder for the debug drawer: build() creates every debug menu item and passes this
 * object in, so each item can reach its openers, the application context and the copy dialog when
 * it is clicked. The ticket entries depend on the competition ids present at call time. With two
 * ids the list has 4 + 2 + 5 = 11 items, and the tickets items sit at indexes 4 and 5.
 * showCopyDialog is shared by the items that show a value for the user to copy.
 */
package com.bradara.ucl.ui.drawer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.DebugNavigationItemProvider
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DebugMenuItems @Inject constructor(
    val settingsHelperV2: SettingsHelperV2,
    val competitionGetterHelper: CompetitionGetterHelper,
    @ApplicationContext val context: Context,
    val debugScreensOpener: DebugScreensOpener,
    val drawDetailOpener : DrawDetailOpener,
    val multiMatchSelriTiaOpener : MultiMatchSelriTiaOpener,
    val competitionIdsProvider: EventCompanionActiveCityService,
    val competitionRepository: RSRepository,
) : DebugNavigationItemProvider {

    /**
     * A new list on every call: four fixed items, one tickets item per event companion
     * competition id (in the order of getCompetitionIds), then five fixed items.
     */
    override fun build(): List<Any> =
        listOf(
            DebugSettingsMenuItem(this),
            ArticleOpenerMenuItem(this),
            FirebaseTokenMenuItem(this),
            PushwooshHwidMenuItem(this),
        ) + competitionIdsProvider.getCompetitionIds().map { competitionId ->
            UserTicketsMenuItem(competitionRepository.getCompetition(competitionId), this, competitionId)
        } + listOf(
            NotificationSettingsMenuItem(this),
            MatchRelatedDataMenuItem(this),
            GoalCelebrationMenuItem(this),
            DrawDetailMenuItem(this),
            MultiMatchSelriTiaMenuItem(this),
        )

    /**
     * Shows the message in a selectable TextView and copies it to the clipboard only when Copy is
     * tapped; with title "Pushwoosh HWID" the dialog reads "Please copy your Pushwoosh HWID
     * below:".
     */
    fun showCopyDialog(activity: AppCompatActivity, title: String, message: String) {
        val textView = TextView(context)
        textView.text = message
        textView.setTextIsSelectable(true)

        // The builder takes the activity rather than the application context, because an
        // AlertDialog needs an activity window to attach to.
        AlertDialog.Builder(activity)
            .setView(textView)
            .setTitle("Please copy your $title below:")
            .setPositiveButton("Copy") { _, _ ->
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(title, message)
                clipboard.setPrimaryClip(clip)
            }
            .show()
    }
}
