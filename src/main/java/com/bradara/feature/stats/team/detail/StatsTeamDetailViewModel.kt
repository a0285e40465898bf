/*
 * Builds a team-ranking request from navigation arguments in SavedStateHandle and exposes the
 * results as a Flow of paged stats card items read from StatsTeamPagingSource. A missing argument
 * falls back to a default: "-1" for competition and season, an empty stats key, sorting on,
 * descending order and the tournament phase. The flow is cached in viewModelScope, so a collector
 * that returns gets the pages already loaded.
 */
package com.bradara.feature.stats.team.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class StatsTeamDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    competitionStatsRepository: CompetitionStatsRepository,
    mapper: StatsTeamMapper
) : ViewModel() {
    /**
     * The same key and fallback are read again in init, so the id shown to rows matches the id
     * sent in requests.
     */
    val competitionId = savedStateHandle.get<String>("competitionId") ?: "-1"
    val pagingData: Flow<PagingData<StatsCardItemData>>

    init {
        // offset 0 is only the base value; the paging source swaps in each page's offset through
        // withOffset.
        val team = StatsRequestParams.Team(
            competitionId = savedStateHandle.get<String>("competitionId") ?: "-1",
            category = RSStatsHubConfig.Category(
                statsKey = savedStateHandle.get<String>("category") ?: "",
                applySorting = savedStateHandle.get<Boolean>("applySorting") ?: true,
                order = savedStateHandle.get<Order>("order") ?: Order.DESC
            ),
            offset = 0,
            optionalFields = listOf(StatsRequestOptionalField.TEAM.name),
            seasonYear = savedStateHandle.get<String>("season") ?: "-1",
            phase = savedStateHandle.get<CompetitionPhaseModel>("statsPhase") ?: CompetitionPhaseModel.TOURNAMENT
        )

        // pageSize = 1 only sets the Pager config. The source always asks for 100 rows per page.
        // A new source instance is created each time the pager factory is called.
        pagingData = Pager(config = PagingConfig(pageSize = 1)) {
            // Every source built here uses the same team parameters, so a reload repeats the same
            // query and only the page offset changes.
            StatsTeamPagingSource(
                requestParams = team,
                competitionStatsRepository = competitionStatsRepository,
                mapper = mapper
            )
        }.flow.cachedIn(viewModelScope)
    }
}
