package com.bradara.feature.coefficients.presentation.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.presentation.model.CoefficientsDataMapper
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import java.util.Date

/**
 * The rows of one coefficients list ([selectionType] in season [seasonYear]), 500 a page, mapped by
 * CoefficientsDataMapper (section dividers on the first page only; [logoUrlFormat] for the
 * logos' fallback URL).
 */
internal class CoefficientsPagingSource(
    private val dividers: Map<Int, String>,
    private val selectionType: CoefficientsSelectionType,
    private val seasonYear: String,
    private val repository: CompetitionRepository,
    private val logoUrlFormat: String?,
    private val onLastUpdate: (CoefficientsSelectionType, Date?) -> Unit
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Pages are numbered from 1, and the initial load arrives with no key.
        val page = params.key ?: 1
        return try {
            // The repository hands its five arguments on in order as the API's coefficientRange,
            // coefficientType, seasonYear, page and pagesize.
            val response = repository.loadCoefficients(
                selectionType.requestRange.name,
                selectionType.requestType.name,
                seasonYear,
                page,
                500
            )
            // More pages exist while the reported total exceeds what has been loaded so far
            val hasMore = (response?.meta?.collection?.totalElements ?: 0) > page * 500
            // A null response gives an empty page with no next key, which ends paging.
            val teams = response?.data?.teams.orEmpty()
            // The mapper is told whether this is the first page.
            val items = CoefficientsDataMapper.buildCoefficientsRows(
                selectionType, logoUrlFormat, teams, dividers, page == 1, seasonYear.toIntOrNull() ?: 0
            )
            // The callback only runs when a response came.
            response?.data?.lastUpdateDate?.let { updated -> onLastUpdate(selectionType, updated) }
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
