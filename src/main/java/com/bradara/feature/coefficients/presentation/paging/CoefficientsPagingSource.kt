package com.bradara.feature.coefficients.presentation.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.presentation.model.CoefficientsDataMapper
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import java.util.Date

internal class CoefficientsPagingSource(
    private val dividers: Map<UefaCompetition, Int?>,
    private val selectionType: CoefficientsSelectionType,
    private val seasonYear: String,
    private val repository: CompetitionRepository,
    private val competitionName: String?,
    private val rowLimit: Int,
    private val onLastUpdate: (CoefficientsSelectionType, Date?) -> Unit
) : PagingSource<Int, CoefficientsListItemDataModel>() {

    override fun getRefreshKey(state: PagingState<Int, CoefficientsListItemDataModel>): Int? = state.anchorPosition

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CoefficientsListItemDataModel> {
        // Pages are numbered from 1, and the initial load arrives with no key.
        val page = params.key ?: 1
        return try {
            val response = repository.loadCoefficients(
                range = selectionType.requestRange.name,
                type = selectionType.requestType.name,
                year = seasonYear,
                page = page,
                perPage = 500
            )
            // More pages exist while the reported total exceeds what has been loaded so far
            val hasMore = (response?.meta?.pagination?.total ?: 0) > page * 500
            // A null response gives an empty page with no next key, which ends paging.
            val teams = response?.data?.teams.orEmpty()
            // The mapper is told whether this is the first page.
            val items = CoefficientsDataMapper.buildCoefficientsRows(selectionType, competitionName, teams, dividers, page == 1, rowLimit)
            // The callback only runs when the response includes a timestamp.
            response?.data?.lastUpdated?.let { updated -> onLastUpdate(selectionType, updated) }
            // Pages hold 500 rows. With a total of 1200, page 2 gets next key 3 and page 3 gets
            // none.
            LoadResult.Page(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (hasMore) page + 1 else null
            )
        } catch (e: Exception) {
            // Failures are returned as an error result rather than thrown.
            LoadResult.Error(e)
        }
    }
}
