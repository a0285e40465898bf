/*
 * Loads a team ranking in pages of 100 rows, with pages numbered from 1. Each load turns the page
 * number into an offset, asks the repository for that slice, maps the result to stats card items,
 * and returns a page whose neighbours are page - 1 and page + 1. Paging stops when a page maps to
 * no items. Any exception becomes a LoadResult.Error, which the list shows as an error row or
 * component.
 */
package com.bradara.feature.stats.team.detail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository

class StatsTeamPagingSource(
    val requestParams: StatsRequestParams.Team,
    val competitionStatsRepository: CompetitionStatsRepository,
    val mapper: StatsTeamMapper,
) : PagingSource<Int, StatsCardItemData>() {

    /**
     * The refresh key is the page next to the anchor's page. If that page has prevKey 2, the
     * result is 3; for page 1, prevKey is null and nextKey 2, so the result is 1.
     */
    override fun getRefreshKey(state: PagingState<Int, StatsCardItemData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StatsCardItemData> {

        // The first load has no key and starts at page 1.
        val page = params.key ?: 1
        return try {
            // The offset is the page number minus one, times 100; for page 3 that is 200.
            val teamModel = StatsRequestParams.Team.withOffset(requestParams, (page - 1) * 100)
            // A null result counts as an empty list, and an empty list ends paging below.
            val teamModels = competitionStatsRepository.loadTeamRanking(
                compIds = listOf(teamModel.competitionId),
                limit = 100,
                offset = teamModel.offset,
                optionalFields = teamModel.optionalFields.map { StatsRequestOptionalField.valueOf(it) },
                phase = teamModel.phase,
                year = teamModel.seasonYear,
                statsKey = setOf(teamModel.category.statsKey)
            ) ?: emptyList()
            val statsCardData = mapper.teamStatisticToStatsCardData(
                competitionId = requestParams.competitionId,
                category = requestParams.category,
                list = teamModels,
                limit = null
            )

            LoadResult.Page(
                data = statsCardData?.items ?: emptyList(),
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (statsCardData?.items?.isNotEmpty() == true) page + 1 else null
            )
        } catch (e: Exception) {
            // The error goes to whichever load failed, whether refresh, prepend or append.
            LoadResult.Error(e)
        }
    }

}
