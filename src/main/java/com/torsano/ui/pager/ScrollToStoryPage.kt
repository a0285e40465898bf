package com.torsano.ui.pager

import com.torsano.data.PageWrapper

suspend fun scrollToStoryPage(fragment: StoryFragment, event: PageWrapper) {
    // Skips navigation once the player is dismissed or the activity is finishing.
    if (fragment.playerViewModel.isDismissed || fragment.requireActivity().isFinishing) {
        return
    }

    val pages = fragment.pagerAdapter?.pages
    // Without a page list the pager goes to the first page; an unknown page gives -1.
    val pageIndex = pages?.indexOfFirst { page -> page.id == event.page.id } ?: 0

    fragment.navigateToPage(pageIndex, canGoNext = false)
}
