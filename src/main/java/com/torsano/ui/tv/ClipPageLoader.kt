/*
 * Loads one page of the clip feed for a ClipTvViewModel and records progress in its state flow.
 * Page 0 always loads. Later pages load only when the state allows paging and the list is idle.
 * The list is first marked loading or paginating, then the page is fetched with the view model's
 * key and query. On success the list returns to idle and pageNumber advances if the page was full.
 * On failure listState becomes ERROR and pageNumber stays as it was.
 */
package com.torsano.ui.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.flow.update

internal class ClipPageLoader(
    private val viewModel: ClipTvViewModel,
) {

    suspend operator fun invoke() {
        val stateFlow = viewModel.stateFlow
        val initialState = stateFlow.value
        // The query is read before the fetch starts, so a query assigned while the request is
        // running does not affect it.
        val localFeedQuery = viewModel.feedQuery
        // LOADING and PAGINATING both fail the IDLE check, so a call made during a load for a
        // later page does nothing. Page 0 skips the check. After an ERROR, later pages stay
        // blocked until listState is IDLE again.
        if (viewModel.pageNumber == 0 || (initialState.canPaginate && initialState.listState == ListScrollState.IDLE)) {
            stateFlow.update { state ->
                state.copy(
                    listState = if (viewModel.pageNumber == 0) ListScrollState.LOADING
                    else ListScrollState.PAGINATING,
                )
            }

            // Suspends here while the feed is fetched; the loading or paginating state set above
            // stays visible until the result arrives.
            val feed = viewModel.clipFeedUpdateUseCase.getClipFeed(
                clipKey = viewModel.clipKey,
                query = localFeedQuery,
                page = viewModel.pageNumber,
            )
            when (feed) {
                is OperationResult.Success<ClipFeedModel> -> {
                    val pagingConfig = stateFlow.value.pagingConfig
                    // A page counts as full only with a paging config present, e.g. pageSize 20 and
                    // 20 clips allow paging, 12 clips do not.
                    val canPaginate =
                        pagingConfig != null && feed.value.clips.size >= pagingConfig.pageSize
                    stateFlow.update { state ->
                        state.copy(
                            isLoading = false,
                            canPaginate = canPaginate,
                            listState = ListScrollState.IDLE
                        )
                    }
                    // Reads the value just written. For example, with pageSize 20 a page of 20
                    // clips moves pageNumber from 0 to 1, while a page of 12 leaves it unchanged.
                    if (stateFlow.value.canPaginate) {
                        viewModel.pageNumber += 1
                    }
                }

                is OperationResult.Failure -> {
                    // isLoading is cleared here too, so the first-load indicator stops on error as
                    // well as on success.
                    stateFlow.update { state ->
                        state.copy(isLoading = false, listState = ListScrollState.ERROR)
                    }
                }
            }
        }
    }
}
