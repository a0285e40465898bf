/*
 * Loads one player-statistics ranking once, when the view model is created, and exposes it as a
 * state flow. Navigation arguments from the saved state handle supply the competition, season,
 * phase and category. These are built into a player request, the repository response is turned
 * into cards by the mapper, and the first card's items become the state. Loading is set before the
 * request starts.
 */
package com.bradara.feature.stats.player.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.feature.stats.player.StatsPlayerMapper
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StatsPlayerDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    competitionStatsRepository: CompetitionStatsRepository,
    statsPlayerMapper: StatsPlayerMapper,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows its loading view until the coroutine emits Success or
     * Error.
     */
    val uiState = MutableStateFlow<UIState<List<StatsCardItemData>>>(UIState.Loading)
    /**
     * When the argument is absent, "-1" is used both in the request and as the fallback
     * competition for row taps.
     */
    val competitionId = savedStateHandle.get<String>("competitionId") ?: "-1"

    init {
        // Missing arguments default to an empty stats key, sorting on and DESC order; this one
        // category supplies the request's single stat key and the mapper's only category.
        val category = RSStatsHubConfig.Category(
            statsKey = savedStateHandle.get<String>("category").orEmpty(),
            applySorting = savedStateHandle.get<Boolean>("applySorting") ?: true,
            order = savedStateHandle.get<Order>("order") ?: Order.DESC
        )

        viewModelScope.launch {
            uiState.emit(value = UIState.Loading)

            // Only the enum names are sent, so the request gets the strings "TEAM" and "PLAYER".
            val fields = listOf(
                StatsRequestOptionalField.TEAM,
                StatsRequestOptionalField.PLAYER
            ).map { it.name }

            val season = savedStateHandle.get<String>("season") ?: "-1"
            val statsPhase =
                savedStateHandle.get<CompetitionPhaseModel>("statsPhase")
                    ?: CompetitionPhaseModel.TOURNAMENT

            val params =
                StatsRequestParams.Player(
                    competitionId = competitionId,
                    optionalFields = fields,
                    phase = statsPhase,
                    seasonYear = season,
                    stats = setOf(category.statsKey)
                )

            // Suspends until the repository returns; the load runs only once, from init, with no
            // retry or reload.
            val statsPlayerResponse = competitionStatsRepository.loadPlayerRankingForPlayer(params)


            val statsPlayerData = statsPlayerMapper.buildCards(
                competitionId = competitionId,
                categories = listOf(category),
                items = statsPlayerResponse,
                limit = null
            )

            // Only the first card's items are kept; if the mapper returns no cards, this is an
            // empty list and the state becomes Error.
            val items = statsPlayerData.firstOrNull()?.items.orEmpty()

            // An empty result is reported as Error, so the screen shows the error view instead of an
            // empty list.
            if (items.isNotEmpty()){
                uiState.emit(value = UIState.Success(items))
            } else {
                uiState.emit(value = UIState.Error())
            }
        }
    }
}
