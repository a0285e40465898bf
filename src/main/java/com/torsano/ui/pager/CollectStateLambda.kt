/*
 * Routes each page-change event from the fragment's flow to a matching fragment call; initialized
 * events pass the old page count, zero when absent, and any other wrapper scrolls to its page.
 */
package com.torsano.ui.pager

import com.torsano.data.PageWrapper

suspend fun collectState(fragment: StoryFragment) {
    fragment.pageChangeFlow.collect { pages ->
        when (pages) {
            is PageNone -> fragment.noCurrentPages()
            is PageInitialized -> fragment.initialized(
                pages.newPages.first,
                pages.oldPages?.size ?: 0,
                pages.newPages.second
            )
            is PageLoading -> fragment.loading()
            is PageWrapperComplete -> fragment.setPages(pages.pages.first, pages.pages.second, location = pages.location)
            is PageWrapper -> scrollToStoryPage(fragment, pages)
        }
    }
}
