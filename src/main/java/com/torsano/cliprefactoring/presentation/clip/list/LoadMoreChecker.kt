/*
 * Requests the next page of clips when the pager comes within the prefetch distance of either the
 * last page or the last unviewed clip, provided paging is allowed and no load is running.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState

private class LoadMoreChecker(
    private val listState: ClipListState,
    private val pagerState: PagerState,
    private val onLoadMore: ClipTapCallback
) {
    fun check() {
        // Without a paging config nothing is requested.
        val pagingConfig = listState.pagingConfig
        if (pagingConfig != null) {
            // With 20 pages and prefetchDistance 3, this turns true from page 17 on.
            val nearEnd = pagerState.currentPage >= pagerState.pageCount - pagingConfig.prefetchDistance
            // With lastUnviewedClipIndex 10 and prefetchDistance 3, this holds from page 7 on; a
            // negative index turns it off.
            val nearUnviewed = listState.lastPageHadUnviewedClips && listState.lastUnviewedClipIndex >= 0 &&
                    pagerState.currentPage >= listState.lastUnviewedClipIndex - pagingConfig.prefetchDistance
            // Requiring the IDLE load state keeps repeated checks during a running load from
            // calling onLoadMore again.
            if (listState.canPaginate && (nearEnd || nearUnviewed) && listState.listState == LoadState.IDLE) {
                onLoadMore()
            }
        }
    }
}
