/*
 * Derives the next button's action and enabled flag from the captain choice, the player count and
 * the remaining budget, then writes them into the view state in one update.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel.NextButtonAction
import com.bradara.calmetra.uclfantasy.framework.ui.team.MVICreateTeamViewModel.NextButtonState

/**
 * Internal helper function to update next button state based on captain selection and player count
 */
internal fun updateNextButtonState(
    viewModel: MVICreateTeamViewModel,
    captainSelected: Boolean?,
    selectedPlayerCount: Int
) {
    val budget = viewModel.teamManager.availableBudget()
    
    val buttonState = when {
        // A full squad needs a captain, exactly 15 players and a non-negative budget. For example,
        // 15 players with a budget of -2 falls through to the next branch.
        captainSelected == true && selectedPlayerCount == 15 && viewModel.teamManager.availableBudget() >= 0 -> {
            NextButtonState(
                NextButtonAction.FIFTEEN_PLAYER_SELECTED_STATE,
                budget >= 0
            )
        }
        captainSelected == true -> {
            NextButtonState(
                NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE,
                true
            )
        }
        else -> {
            // A null or false captainSelected disables the button whatever the count.
            NextButtonState(
                NextButtonAction.PLAYER_SELECTION_IN_PROGRESS_STATE,
                false
            )
        }
    }
    
    viewModel.setState {
        copy(
            nextButtonState = buttonState
        )
    }
}
