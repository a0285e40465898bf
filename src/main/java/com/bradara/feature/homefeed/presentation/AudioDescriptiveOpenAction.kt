/*
 * Handles the audio descriptive commentary shortcut: it first records a navigation_menu click
 * labelled with the selected competition's tracking name, then opens the commentary through the
 * view model's opener.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

internal class AudioDescriptiveOpenAction(
    private val viewModel: HomeFeedV2ViewModel
) : () -> Unit {
    override fun invoke() {
        // The label is looked up in the remote settings of the currently selected competition and
        // is null when those settings have no advertisement block.
        val competitionTrackingName = viewModel.remoteSettingsRepository
            .getCompetitionSettings(viewModel.competitionSwitcher.getSelectedCompetition().competitionId)
            .advertisement?.competitionTrackingName
        GlobalTrackerHelper.Click.track(
            clickTrackingDefinition = ClickTrackingDefinition(
                eventName = "navigation_menu",
                action = "Shortcut - Access Audio Descriptive Commentary",
                label = competitionTrackingName,
                sectionReference = mapOf(
                    "navigation_type" to "Shortcut - Access Audio Descriptive Commentary"
                )
            )
        )
        // Opening happens only after the click has been tracked.
        viewModel.audioDescriptiveCommentaryOpener.get().open()
    }
}
