/*
 * Handles a tap on one competition in the switcher. It looks up the competition by the item's id,
 * makes it the app's competition, records a click event, may refresh home, then hides the sheet
 * and reports dismissal.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher

import androidx.compose.material3.SheetState
import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

internal class CompetitionSwitcherItemAction(
	private val viewModel: CompetitionSwitcherViewModel,
	private val item: SwitcherItem<*>,
	private val sheetState: SheetState,
	private val onDismiss: () -> Unit
) {
	suspend operator fun invoke() {
		// Throws ClassCastException for any item that is not a CompetitionItemModel.
		val item = item as CompetitionItemModel
		val competition = viewModel.competitionGetter.get().getCompetitionByContextId(item.competitionId)
		viewModel.appCompetitionSetter.switchCompetition(competition)
		// For competition code ABC the action reads "Switch to ABC" and the label is "abc".
		val action = "Switch to %s".format(item.competitionCode)
		val competitionCode = item.competitionCode.lowercase()
		val definition = ClickTrackingDefinition(
			"competition_switcher",
			action,
			competitionCode,
			extraMetadata = mapOf("interaction" to action)
		)
		GlobalTrackerHelper.Click.track(definition)
		// Refresh home when no onboarding gender is stored
		if (viewModel.onboardingFlowManager.getGenderToOnboard(viewModel.context) == null) {
			viewModel.homeOpener.refreshHome()
		}
		// hide suspends until the sheet is hidden, so onDismiss runs only after that.
		sheetState.hide()
		onDismiss()
	}
}
