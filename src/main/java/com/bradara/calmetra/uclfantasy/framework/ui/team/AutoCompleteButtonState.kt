package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.lifecycle.asFlow
import androidx.lifecycle.map

/**
 * Internal helper function to update auto-complete button enabled/disabled state
 * Disabled when 15 players selected or insufficient budget
 */
internal suspend fun updateAutoCompleteButtonState(viewmodel: MVICreateTeamViewModel) {
    // The budget is read only when the count changes, so a budget change alone does not update the
    // flag.
    viewmodel.teamManager.selectedPlayerCount.map { selectedPlayerCount ->
        val isDisabled = selectedPlayerCount == 15 ||
                viewmodel.teamManager.availableBudget() < 0
        isDisabled
    }.asFlow().collect { isDisabled ->
        viewmodel.setState {
            copy(isAutoCompleteButtonEnabled = !isDisabled)
        }
    }
}
