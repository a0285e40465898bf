/*
 * Loads the related players through the view model, combining its own competition id with the
 * player's teams, field position and gender.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsRelatedPlayersUiModel

private class PlayerDetailsViewModelRelatedPlayersJob(private val viewModel: PlayerDetailsViewModel,private val playerDetails: PlayerDetailsModel) {
    suspend operator fun invoke(): PlayerDetailsRelatedPlayersUiModel = viewModel.loadRelatedPlayers(
        viewModel.getCompetitionId(),
        playerDetails.playerTeams,
        playerDetails.fieldPosition?.name.orEmpty(),
        playerDetails.gender)
}
