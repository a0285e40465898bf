/*
 * Loads one page of the clip feed as a suspend function, driving the view model's state flow and
 * page counter. It hands off loaded clip ids, then, if a page may load, marks loading, fetches and
 * writes the outcome back.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadClipFeedLambda(
    private val viewModel: ClipListViewModel,
    private val pendingQuery: String?
) :  suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val previousState = viewModel.mutableState
        val currentState = viewModel.state
        val pageInfo = viewModel.currentPage
        // Ids are cached and cleared before the page check, so this happens even when no page is
        // loaded.
        viewModel.loadedClipIds.let { ids ->
            viewModel.cacheClipIdsIfEnabledUseCase.cacheClipIds(ids)
            ids.clear()
        }

        // The first page always loads; later pages only when paging is possible and the list is idle
        if (pageInfo.intValue == 0 || (currentState.value.canPaginate && currentState.value.listState == LoadState.IDLE)) {
            val loadState = if(pageInfo.intValue == 0) LoadState.LOADING else LoadState.PAGINATING

            previousState.update { it.copy(listState = loadState) }
            // Page 0 uses the view model's queued query, and later pages use the query given at
            // construction.
            val queryToUse = if(pageInfo.intValue > 0) pendingQuery else viewModel.queuedQuery
            val result = viewModel.getClipFeedUseCase.getClipFeed(viewModel.clipKey, queryToUse, pageInfo.intValue)

            if (result is OperationResult.Success) {
                val response = result.value
                viewModel.refreshState.isRefreshing.value = false
                viewModel.queuedQuery = null
                // The first page is always flagged as having unviewed clips, whatever the count.
                val hasUnviewedClips = viewModel.countUnviewedClips(response) > 0 || pageInfo.intValue == 0

                previousState.update { prev ->
                    val pagingConfig = prev.pagingConfig
                    // Paging stays on only with a config and a full page: with page size 20, 20
                    // clips keep it on and 19 turn it off.
                    prev.copy(isError = false, error = "", listState = LoadState.IDLE, canPaginate = pagingConfig != null && response.clips.size >= pagingConfig.pageSize, lastPageHadUnviewedClips = hasUnviewedClips)
                }

                if (currentState.value.canPaginate) {
                    pageInfo.intValue++
                }
                // Ads reload only when the first page advanced the counter to 1 and no ads are
                // stored.
                if (pageInfo.intValue == 1 && viewModel.adClips.isEmpty()) {
                    viewModel.reloadAds()
                }
            }
            if (result is OperationResult.Failure) {
                val error = result.exception
                viewModel.logger.error("Getting error while updating clip feed: ${error.message ?: ""}", "ClipListViewModel", error)
                previousState.update {
                    it.copy(isError = true, error = error.message ?: "", canPaginate = false, listState = LoadState.ERROR)
                }
            }
        }
    }
}
