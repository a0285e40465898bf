/*
 * Loads a player's season statistics for every competition in the competition switcher, then hands
 * the first usable result to the view model for display. It emits Loading, decides which phases to
 * request, builds the ordered stat-type groups for the player's position, and fetches the
 * statistics on the IO dispatcher. The fetched map is filtered by phase and for empty data, then
 * stored in the view model's seasonStatsForCompetitions. showSeasonStats and
 * getAvailableCompetitions read that map later, so this load must run before either of them.
 */
package com.bradara.android.core.ui.player.seasonstats

import com.bradara.android.core.awaitOrNull
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.ui.player.PlayerDetailsModel
import com.bradara.android.core.ui.player.PlayerStatsService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsContext
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * competitionId is only a preference: if the player has no statistics there, another competition
 * with data is shown instead.
 */
internal class InitViewModelLambda(
    private val viewModel: PlayerSeasonStatsViewModel,
    private val player: PlayerDetailsModel,
    private val competitionId: String
) {
    suspend operator fun invoke() {
        viewModel.uiState.emit(UIState.Loading)
        // When phasesAsCompetitions is null or empty, the full phase list is requested; otherwise
        // only the configured phase names are mapped to phase models.
        val availablePhases =
            if (viewModel.phasesAsCompetitions.isNullOrEmpty())
                StatsPhaseDataModel.asList(viewModel.context.resources)
            else
                viewModel.phasesAsCompetitions?.map { phaseName ->
                    StatsPhaseDataModel.fromName(
                        viewModel.context.resources,
                        phaseName
                    )
                } ?: StatsPhaseDataModel.asList(viewModel.context.resources)


        // The groups keep this display order, and the key group is built for season stats at the
        // player's field position.
        val playerPositionGroup = listOf(
            PlayerStatsTypeGroup.Key(StatsContext.SEASON_STATS, player.fieldPosition, true),
            PlayerStatsTypeGroup.Attacking,
            PlayerStatsTypeGroup.Distribution,
            PlayerStatsTypeGroup.Defending,
            PlayerStatsTypeGroup.Diciplinary
        ).toMutableList()

        if (player.fieldPosition == PlayerFieldPosition.GOALKEEPER) {
            // Index 4 places Goalkeeping between Defending and Diciplinary, giving Key, Attacking,
            // Distribution, Defending, Goalkeeping, Diciplinary.
            playerPositionGroup.add(4, PlayerStatsTypeGroup.Goalkeeping)
        }

        // All stat types from every group are requested in one call, so goalkeeping types are only
        // requested for goalkeepers.
        val statsTypes = playerPositionGroup.flatMap { it.statTypes }

        val availableCompetitions = viewModel.getCompetitionSwitcherItems()
        // The result maps each competition id to its per-phase statistics; a null result from
        // awaitOrNull becomes an empty map through orEmpty.
        val competitionsWithAppearances = withContext(Dispatchers.IO) {
            PlayerStatsService.getPlayerStatistics(
                context = viewModel.context,
                competitionIds = availableCompetitions.map { it.competitionId },
                phases = availablePhases,
                locale = viewModel.configValue,
                playerId = viewModel.player.playerId,
                statsTypes = statsTypes
            ).awaitOrNull(this)?.mapValues { (k, v) ->
                val phasesAsCompetitionsForCompetition =
                    viewModel.rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, k)?.phasesAsCompetitions
                // Each competition's own remote setting decides which phases are kept: with no
                // setting every entry stays; otherwise only entries whose phase name is listed
                // remain. Entries whose stats are null are then dropped, and so are competitions
                // left with no entries.
                if (phasesAsCompetitionsForCompetition == null) {
                    v
                } else {
                    v.filter { statisticsData ->
                        phasesAsCompetitionsForCompetition.contains(statisticsData.statsPhase.phase.name)
                    }
                }
            }?.mapValues { (_, v) ->
                v.filter { it.stats != null }
            }?.filterValues { it.isNotEmpty() }.orEmpty()
        }

        // This lateinit map must be assigned before showSeasonStats reads it.
        viewModel.seasonStatsForCompetitions = competitionsWithAppearances
        // The requested competition is used if it has data, otherwise the first competition with
        // data; if the map is empty, the requested id is still passed on and the screen builds
        // with no statistics.
        val preSelectedCompetition =
            viewModel.seasonStatsForCompetitions.keys.firstOrNull { it == competitionId }
                ?: viewModel.seasonStatsForCompetitions.keys.firstOrNull()

        // A null phaseName lets showSeasonStats choose the phase itself.
        viewModel.showSeasonStats(
            competitionId = preSelectedCompetition ?: competitionId,
            phaseName = null
        )
    }
}
