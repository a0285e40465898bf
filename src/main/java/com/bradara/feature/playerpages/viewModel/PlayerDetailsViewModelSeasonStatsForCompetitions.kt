/*
 * Hands the loading of per-competition statistics to the view model and returns its map unchanged.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.playerpages.api.model.PlayerSeasonPhaseStatistics

private class PlayerDetailsViewModelSeasonStatsForCompetitions(
    private val viewModel: PlayerDetailsViewModel,
    private  val competitions: List<Competition>,
    private val seasonStats: ArrayList<ResourceStateModel<Unit>>,
    private val phaseStats: ArrayList<ResourceStateModel<MutableList<PlayerSeasonStatsEntry>>>) {
    /**
     * The two mutable lists are passed as the same instances, so any change loadStats makes to
     * them is visible to whoever built this job.
     */
    suspend operator fun invoke(): Map<String, List<PlayerSeasonPhaseStatistics>> = viewModel.loadStats(competitions, seasonStats, phaseStats)
}
