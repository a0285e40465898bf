/*
 * Fetches season statistics through the view model, keyed only by the player's field position.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import com.bradara.feature.playerpages.models.PlayerSeasonStatsData

private class PlayerDetailsViewModelSeasonStatsJob(private val viewModel: PlayerDetailsViewModel,private val playerDetails: PlayerDetailsModel) {
    /**
     * fieldPosition is nullable and is passed on unchanged.
     */
    suspend operator fun invoke(): PlayerSeasonStatsData = viewModel.getSeaasonStats(playerDetails.fieldPosition)
}
