/*
 * Exposes a paged, flattened list of score entries and captures a leaderboard summary from the
 * first page. getData builds a Pager whose source calls api.scores by page number and turns each
 * dated group's points into TotalScoresItem rows. The flow is cached in viewModelScope so
 * collectors share loaded pages.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.model.ScoresLeaderboard
import kotlinx.coroutines.flow.Flow

class TotalScoresViewModel: ViewModel() {

    var summary by mutableStateOf<ScoresLeaderboard?>(null)
    val data = mutableStateListOf<TotalScoresItem>()

    inner class TotalScoresPagingSource(private val api: API): PagingSource<Int, TotalScoresItem>() {
        override fun getRefreshKey(state: PagingState<Int, TotalScoresItem>): Int? {
            return state.anchorPosition?.let { anchorPosition ->
                val anchorPage = state.closestPageToPosition(anchorPosition)
                // Reloads around the anchor: a page with prevKey 2 yields 3, and a first page with
                // nextKey 2 yields 1.
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TotalScoresItem> = try {
            // Keys are 1-based page numbers, and the first load has no key.
            val nextPage = params.key ?: 1
            val response = api.scores(nextPage)
            val items = response.data?.items ?: emptyList()
            // Set only from page 1 and only while still null, so later refreshes keep the first
            // summary.
            if (nextPage == 1 && summary == null) {
                summary = response.data?.leaderboard
            }
            LoadResult.Page(
                data = items.flatMap { x ->
                    x.points.map { TotalScoresItem(x.date, it) }
                },
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (response.meta?.pagination?.links?.next != null && items.isNotEmpty()) nextPage + 1 else null
            )
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    fun getData(api: API): Flow<PagingData<TotalScoresItem>> {
        val pager = Pager(
            config = PagingConfig(pageSize = 30),
            pagingSourceFactory = {
                TotalScoresPagingSource(api)
            }
        )
        return pager.flow.cachedIn(viewModelScope)
    }

}
