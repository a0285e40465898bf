/*
 * Enables continue on a successful access-code state, then stores the match at teamIndex as the
 * current selection.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreenStateModel

internal suspend fun HospitalityRegistrationViewModel.selectTeam(teamIndex: Int) {
    // A non-Success state returns before either emit, so neither state changes.
    val state = accessCodeState.value as? UIState.Success<HospitalityTeamSelectionScreenStateModel> ?: return

    accessCodeState.emit(
        UIState.Success(
            state.data.copy(
                isContinueEnabled = true,
            ),
        ),
    )

    selectionState.emit(
        selectionState.value.copy(match = state.data.matches[teamIndex]),
    )
}
