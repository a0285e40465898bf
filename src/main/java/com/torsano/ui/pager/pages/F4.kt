package com.torsano.ui.pager.pages

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Suspends until the page and the preloader report ready, then asks the data source's
 * preload manager to preload the page's video.
 */
internal class PagePrefetchCoroutine(
    private val preFetcher: PollCoordinator
) : suspend (CoroutineScope) -> Unit {

    /**
     * combine emits only after both flows have emitted, and first() suspends until both values are
     * true. Cancelling the caller ends the wait.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val page = preFetcher.page
        val dataSource = preFetcher.dataSource
        // Wait for a ready preloader, then trigger preloading on it.
        combine(
            preFetcher.isPageVisible,
            dataSource.preloadManager.isPreloaderReady
        ) { isPageVisible, isPreloaderReady -> isPageVisible && isPreloaderReady }
            .filter { it }
            .first()
        // Runs at most once per invocation, after the wait above completes.
        dataSource.preloadManager.preload(page.uri, preFetcher, page.isAd)
    }
}
