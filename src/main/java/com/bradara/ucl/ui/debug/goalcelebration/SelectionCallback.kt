package com.bradara.ucl.ui.debug.goalcelebration

import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * Forwards a selection from the debug screen to the view model.
 * [action]: 0 competition, 1 home team, 2 away team, 3 scoring team,
 * 4 player, 5 home score, anything else away score.
 */
class SelectionCallback(
    val fragment: GoalCelebrationDebugComposeFragment,
    val action: Int
) : (Any?) -> Unit {

    /**
     * Each cast must match the type the section sends for that action. A wrong type, or null,
     * throws at runtime.
     */
    override fun invoke(value: Any?) {
        val viewModel = fragment.viewModel
        // Any code outside 0..5 updates the away score.
        when (action) {
            0 -> viewModel.onCompetitionSelected(value as CompetitionSelectorData)
            1 -> viewModel.onTeamSelected(true, value as TeamDataModel)
            2 -> viewModel.onTeamSelected(false, value as TeamDataModel)
            3 -> viewModel.onScoringTeamSelected(value as String)
            4 -> viewModel.onPlayerSelected(value as PlayerSelectorData)
            5 -> viewModel.updateHomeTeamScore(value as Int)
            else -> viewModel.updateAwayTeamScore(value as Int)
        }
    }
}
