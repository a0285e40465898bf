/*
 * Clears the stored session and records a click for opening the competition switcher, labelled
 * with the current competition's code in lower case.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

internal class CompetitionSwitcherOpenTracking(private val viewModel: CompetitionSwitcherViewModel) {
	operator fun invoke() {
		viewModel.appPreferences.clearSession()
		// A null code stays null and is passed as null to the tracking definition.
		val competitionCode =
			viewModel.competitionSwitcher.selectedCompetition.competitionCode?.lowercase()
		val definition = ClickTrackingDefinition(
			"competition_switcher",
			"Open competition switcher",
			competitionCode, extraMetadata = mapOf("interaction" to "Open competition switcher")
		)
		GlobalTrackerHelper.Click.track(definition)
	}
}
