/*
 * Builds the first state of the pass-type screen. It fetches access codes for the view model's
 * competition and emits an Error if none are found. Otherwise it tracks a screen view, works out
 * which pass type to preselect, emits a Success state and writes that pass type back to the
 * selection state. Both registrationState and selectionState live on the view model and are read
 * and written in a fixed order. Afterwards it passes a matched code to the view model's input
 * handler and preloads home teams.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

/**
 * Loads access codes and builds the initial state emitted by the registration flow.
 */
internal suspend fun loadRegistrationData(
    viewModel: HospitalityRegistrationViewModel,
    fromHome: Boolean,
    accessCode: String
) {
    val competitionId = viewModel.competitionId
    val passTypes = listOf(
        HospitalityPassDataType.CHAMPIONS_LEAGUE,
        HospitalityPassDataType.VIP
    )
    // An empty result ends the load at the Error emit, so no tracking, selection update or preload
    // happens.
    val accessCodes = viewModel.fetchAccessCodes(competitionId)

    if (passTypes.isEmpty() || accessCodes.isEmpty()) {
        viewModel.registrationState.emit(UIState.Error())
        return
    }

    // This is an exact string match against the fetched codes, so it is null for any input that
    // matches none of them, including a blank one.
    val enteredAccessCode = accessCodes.firstOrNull { it.code == accessCode }
    val competition = viewModel.competitionGetterHelper.getCompetitionByContextId(competitionId)

    GlobalTrackerHelper.trackScreenWithConfig(
        ScreenTrackingDefinition(
            pageType = "form",
            innerPageSubType = if (enteredAccessCode != null) {
                "pre-filled code"
            } else {
                "manual code"
            },
            contentSection1 = "hospitality",
            contentSection2 = "registration",
            competition = competition,
            screenNameSuffix = "hospitality/login/entercode/",
        )
    )

    val selectionStateData = viewModel.selectionState.value
    var selectedPassType: HospitalityPassDataType? = selectionStateData.passType
    val selectedAccessCode = selectionStateData.accessCode

    // A pass type already held in selectionState is kept. Otherwise the first entry,
    // CHAMPIONS_LEAGUE, is preselected only when the code did not match and the user did not come
    // from home. For example, fromHome = true leaves the selection null.
    if (selectedPassType == null) {
        selectedPassType = if (enteredAccessCode != null || fromHome) {
            null
        } else {
            passTypes.firstOrNull()
        }
    }

    // This checks the stored passType, not the one defaulted above, so a default preselection
    // alone does not enable Continue. A stored access code is also required.
    val enableNext = selectionStateData.passType != null && selectedAccessCode != null
    val screenState = HospitalityPassTypeScreenStateModel(
        passes = passTypes,
        initiallySelectedPassType = selectedPassType,
        accessCodes = accessCodes,
        moveNext = false,
        isContinueEnabled = enableNext,
        isAccessCodeError = false,
        autoFillAccessCode = enteredAccessCode,
        displayToolTip = false
    )

    viewModel.registrationState.emit(UIState.Success(screenState))

    // Persist the resolved pass type in the selection state
    viewModel.selectionState.emit(selectionStateData.copy(passType = selectedPassType))

    if (fromHome) {
        // Arriving from home clears any match chosen earlier.
        viewModel.selectionState.emit(selectionStateData.copy(match = null))
    }

    // This runs only when the passed code matched one of the fetched codes, and it happens after
    // the Success state has been emitted.
    enteredAccessCode?.code?.let { code ->
        viewModel.onAccessCodeInputChange(code)
    }

    // Failures while preloading are ignored
    runCatching {
        viewModel.preloadHomeTeams(viewModel.competitionId, accessCodes)
    }
}
