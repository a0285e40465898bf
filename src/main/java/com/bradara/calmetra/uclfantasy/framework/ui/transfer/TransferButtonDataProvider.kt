package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferNextButtonState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterUsedInCurrent

/**
 * Computes the search/next button label and state from current team and
 * selection state. Returns null when userTeam or bundleModel is unavailable,
 * TransferButtonData otherwise.
 */
class TransferButtonDataProvider(
    private val model: TransferTeamViewModel,
) {

    suspend operator fun invoke(): TransferButtonData? {
        // Null until both team and bundle are loaded.
        val team = model.userTeam ?: return null
        val bundle = model.bundleModel ?: return null
        val selectedGdId = bundle.selectedMatchDayId
        return when {
            // Next is offered only when the team was changed and is filled, and either the budget
            // is not overspent or a booster is active on the selected match day.
            model.teamManager.isTeamChanged && model.teamManager.isTeamFilled &&
                    (model.teamManager.availableBudget(
                        team.teamMaxValue ?: 0.0
                    ) >= 0 || team.isBoosterUsedInCurrent(selectedGdId)) -> {
                TransferButtonData(
                    text = model.store.getTranslation("next") { getNextLabel() },
                    transferNextButtonState = TransferNextButtonState.NavigateToTransferSummary,
                )
            }

            else -> {
                // Any other state, including an unchanged or unfilled team, falls back to the
                // search button.
                TransferButtonData(
                    text = model.store.getTranslation("viewPlayers") { getSearchPlayersLabel() },
                    transferNextButtonState = TransferNextButtonState.Search,
                )
            }
        }
    }

    companion object {
        /**
         * Default label for the "Search players" button when "viewPlayers" has no translation.
         */
        fun getSearchPlayersLabel(): String = "Search players"

        /**
         * Default label for the "Next" button when "next" has no translation.
         */
        fun getNextLabel(): String = "Next"
    }
}
