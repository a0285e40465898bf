/*
 * Handles Continue on the pass-type screen by reading moveNext from the current Success state.
 * When moveNext is true it tracks the host-club selection screen view. Otherwise it shows the
 * tooltip and tracks an invalid guest code click. Nothing happens unless registrationState holds a
 * Success with non-null data.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

/**
 * Handles the "Continue" button click on the pass type selection screen.
 */
internal suspend fun continuePassTypeSelection(viewModel: HospitalityRegistrationViewModel) {
    val currentState = viewModel.registrationState.value

    if (currentState is UIState.Success<HospitalityPassTypeScreenStateModel>) {
        val screenStateData = currentState.data ?: return
        // The tooltip is shown exactly when moveNext is false, and all other screen fields are
        // copied unchanged. For example, moveNext = false gives displayToolTip = true.
        viewModel.registrationState.emit(
            UIState.Success(screenStateData.copy(displayToolTip = !screenStateData.moveNext))
        )

        if (screenStateData.moveNext) {
            val match = viewModel.selectionState.value.match
            // This is null when no match has been selected, and that null is passed straight to
            // getCompetitionByContextId.
            val competitionId = match?.competition?.id
            val competition = viewModel.competitionGetterHelper.getCompetitionByContextId(competitionId)

            GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "form",
                    innerPageSubType = "team selection",
                    contentSection1 = "hospitality",
                    contentSection2 = "login",
                    competition = competition,
                    screenNameSuffix = "hospitality/login/pickhostclub/",
                )
            )
        } else {
            // This is the failure branch: moveNext was false, so the tooltip has just been turned
            // on above.
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    eventName = "hospitality",
                    action = "Error - Invalid guest code",
                    label = "hospitality",
                    sectionReference = "interaction" + "Error - Invalid guest code"
                )
            )
        }
    }
}
