package com.torsano.ui.pager

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

// Posts the pages to the pager whenever they change while the flag is false.
internal suspend fun combinePages(parent: StoryPagerActivity) {
    // Emits only after both flows have produced a value; isLoading is always false here.
    combine(
        parent.pagerViewModel.isLoading.filter { !it },
        parent.pagerViewModel.pages.filterNotNull()
    ) { isLoading, newStories ->
        pagesPosted(isLoading, newStories, parent)
    }.collect()
}
