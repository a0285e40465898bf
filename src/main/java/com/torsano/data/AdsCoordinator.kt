/*
 * Keeps four ad slots, two for pages and two for stories, each filled by its own Job on a shared
 * IO scope. Each load method cancels its slot's running job, then launches the matching use case
 * and stores the result in that slot. Callers pass a slot and its job to the companion helpers,
 * which either hand back the cached ad or start a load.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.RequestPageAdUseCase
import com.torsano.domain.usecases.data.RequestStoryAdUseCase
import com.torsano.ui.common.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AdsCoordinator(
    val loadAdsBetweenPagesUseCase: RequestPageAdUseCase,
    val loadAdsBetweenStoriesUseCase: RequestStoryAdUseCase
) {

    var pageAdsFirst: AdResult? = null
    var pageAdsSecond: AdResult? = null
    var storyAdsFirst: AdResult? = null
    var storyAdsSecond: AdResult? = null
    var pageAdsSecondJob: Job? = null
    var storyAdsJob: Job? = null
    var storyAdsSecondJob: Job? = null
    var pageAdsFirstJob: Job? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the jobs of the other slots.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        // Returns the cached ad; without one, starts a request unless one is already running.
        @JvmStatic
        fun takeAdOrRequest(ad: AdResult?, job: Job?, action: () -> Unit): AdResult? {
            // Example: with ad null and its job still running, null is returned and action is not
            // called; once that job has stored an ad, the next call returns it.
            return when {
                ad != null -> ad
                job?.isActive == true -> null
                else -> {
                    action()
                    null
                }
            }
        }

        // Same test as takeAdOrRequest but returns nothing: action runs only when no ad is cached
        // and the job is not reported active.
        @JvmStatic
        fun requestIfIdle(ad: AdResult?, job: Job?, action: () -> Unit) {
            if (ad == null && !(job?.isActive).isTrue) action()
        }
    }

    fun loadAdsBetweenStories(
        story: Story,
        storyIndex: Int,
        layout: List<StorytellerCategory>
    ) {
        // Cancelling first keeps at most one request in flight for this slot; a use-case failure
        // is swallowed by runCatching and leaves storyAdsSecond as it was.
        storyAdsSecondJob?.cancel()
        storyAdsSecondJob = scope.launch {
            runCatching {
                storyAdsSecond = loadAdsBetweenStoriesUseCase(story, storyIndex, layout)
            }.getOrNull()
        }
    }

    fun loadPageAds(
        story: Story,
        page: Page,
        pageIndex: Int,
        layout: List<StorytellerCategory>
    ) {
        pageAdsSecondJob?.cancel()
        pageAdsSecondJob = scope.launch {
            runCatching {
                pageAdsSecond = loadAdsBetweenPagesUseCase(
                    story,
                    page,
                    pageIndex,
                    layout
                )
            }.getOrNull()
        }
    }

    /**
     * Writes storyAdsFirst, so this and loadAdsBetweenStories fill separate slots from the same
     * use case.
     */
    fun loadStoryAds(story: Story, page: Int, layout: List<StorytellerCategory>) {
        storyAdsJob?.cancel()
        storyAdsJob = scope.launch {
            runCatching {
                storyAdsFirst = loadAdsBetweenStoriesUseCase(story, page, layout)
            }.getOrNull()
        }
    }

    fun loadPageAdsAlternate(
        story: Story,
        page: Page,
        pageIndex: Int,
        layout: List<StorytellerCategory>
    ) {
        pageAdsFirstJob?.cancel()
        pageAdsFirstJob = scope.launch {
            runCatching {
                pageAdsFirst = loadAdsBetweenPagesUseCase(
                    story,
                    page,
                    pageIndex,
                    layout
                )
            }.getOrNull()
        }
    }
}
