/*
 * Wires a pager view model's analytics use cases when a pager opens. It copies the view model's
 * scope, playback mode, page lookup and opened reason into the tracker, then seeds a state flow
 * with the current story and page and derives the story flow from it. If the current story and
 * page are both non-empty, the opening is recorded as a story change and a page open, and also as
 * a story end for single-page stories. Duration tracking is then resumed, and three collectors are
 * launched on the view model's child scope.
 */
package com.torsano.ui.pager

import com.torsano.data.SearchScope
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.StoryPagePair
import com.torsano.domain.usecases.analytics.buildStoryFlow
import com.torsano.domain.usecases.analytics.trackPageOpenedEvent
import com.torsano.domain.usecases.analytics.trackStoryChangeEnd
import com.torsano.domain.usecases.analytics.trackStoryChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class TrackingSetup(private val viewModel: StoryPagerViewModel) {
    fun setup() {
        val analyticsTracker = viewModel.analyticsUseCasesLazy.value
        val coroutineScope = viewModel.childScope
        with(analyticsTracker) {
            // Ads are suppressed only when the scope is a search scope.
            adSuppressed = viewModel.scope is SearchScope
            analyticsScope = viewModel.scope
            playbackMode = viewModel.playbackMode
            trackingScope = coroutineScope
            extraParams = viewModel.pageLookup
            openedReason = viewModel.openedReason
            // The state flow starts from the story and page showing at open time. storyFlow is
            // built from it, so it must be assigned first.
            val stateFlow = MutableStateFlow<StoryPagePair?>(StoryPagePair(getCurrentStory(), getCurrentPage(), openedReason))
            storyPageState = stateFlow
            storyFlow = stateFlow.buildStoryFlow()

            // setup change count to 1 for open story
            changeCount = 1
            // When either value is EMPTY, no opening events are sent, but duration tracking and
            // the collectors below still start.
            val story = getCurrentStory()
            val page = getCurrentPage()
            if (story != Story.EMPTY && page != Page.EMPTY) {
                val amr = storiesState.isStoryRead(story)
                with(storiesState.pagerStoriesFlow) {
                    // A story with exactly one page also ends on this page, so trackStoryChangeEnd
                    // is sent right away.
                    val sr = story.pageIds.size == 1
                    // Ad pages and ad stories leave lastPageId and lastStoryId unchanged, so both
                    // keep the last non-ad content.
                    if (!page.isAd()) {
                        lastPageId = page.id
                    }
                    if (!story.isAd) {
                        lastStoryId = story.id
                    }

                    // The reported story position is 1-based. The first story has indexOf 0 and is
                    // sent as 1, while a story missing from the list gives -1 and is sent as 0.
                    analytics.trackStoryChanged(story, value.indexOf(story) + 1, amr, page, storiesState.getPageNumber(page), openedReason, playbackMode, dataSource.categories.toList(), getFilterState(), isMuted, subtitleGlobalEnabledUseCase.isEnabled(), extraParams)
                    analytics.trackPageOpenedEvent(story, value.indexOf(story) + 1, page, storiesState.getPageNumber(page), openedReason, dataSource.categories.toList(), playbackMode, getFilterState(), isMuted, subtitleGlobalEnabledUseCase.isEnabled(), extraParams)
                    if (sr) {
                        analytics.trackStoryChangeEnd(story, value.indexOf(story) + 1, page, storiesState.getPageNumber(page), dataSource.categories.toList(), playbackMode, getFilterState(), isMuted, subtitleGlobalEnabledUseCase.isEnabled(), extraParams)
                    }
                }
            }
            // resume is called only when the manager is not already running.
            if (!durationViewedManager.isRunning) {
                durationViewedManager.resume()
            }

            // Each page that the active story shows is a step of the story flow.
            storiesState.activeStoryFlow.filterNotNull()
                .flatMapLatest { active -> storiesState.storiesData[active.id]?.page ?: emptyFlow() }
                .onEach { page -> onPageRequest(page) }
                .launchIn(coroutineScope)

            // Only the navigator job is stored, in storyChangeJob. The page and story-flow
            // collectors end only when coroutineScope is cancelled.
            val nsJob = storiesNavigator.events.onEach { request ->
                onStoryRequest(request)
            }.launchIn(coroutineScope)
            storyChangeJob = nsJob

            // storyFlow is nullable on the tracker, so this collector is launched only when it
            // holds a value.
            storyFlow?.onEach { next ->
                onFlowValue(next)
            }?.launchIn(coroutineScope)
        }
    }
}
