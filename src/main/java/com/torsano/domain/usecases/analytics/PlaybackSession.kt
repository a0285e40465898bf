/*
 * Turns one page's playback into analytics reports. reset starts two collectors in the given
 * scope, one on the player's playing flow and one on its buffering flow, and each change is sent
 * as a StorytellerUserActivity through AnalyticsEvents. The mutable fields are shared by both
 * collectors: one records whether the start was reported, another whether buffering is in progress
 * and when it began. Nothing is reported until reset is called. Calling reset again cancels the
 * earlier collectors and clears the start and buffering state.
 */
package com.torsano.domain.usecases.analytics

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.customviews.PlayerBase
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PlaybackSession(
    val playbackAnalyticsUsecases: AnalyticsEvents,
    val storytellerPlayer: PlayerBase,
    val story : Story,
    index: Int,
    val page: Page,
    val coroutineScope: CloseableCoroutineScope,
    val metadata: HashMap<String, String>?,
) {
    /**
     * One-based position for reports: an index of 0 is sent as storyIndex 1.
     */
    val storyPosition = index + 1
    /**
     * True from a buffering=true value until the next false value; only in that state is
     * VIDEO_BUFFERING_END reported.
     */
    var buffering = false
    /**
     * Set on the first playing=true after reset, so VIDEO_STARTED is sent at most once per reset.
     */
    var started = false
    /**
     * Wall-clock milliseconds of the latest buffering start, used to compute
     * timeSinceBufferingBegan.
     */
    var bufferingStartedAt: Long = 0
    /**
     * Sent as isInitialBuffering. It is cleared after the first buffering end, so later buffering
     * events report false.
     */
    var active = true

    /**
     * Parent of both flow collectors; cancelling it stops them together.
     */
    var job: Job? = null

    // Restarts observing the player's playing and buffering states for analytics events.
    fun reset() {
        // Clearing these lets a replayed page report VIDEO_STARTED again. active is not cleared,
        // so isInitialBuffering stays false after the first buffering end, even across resets.
        buffering = false
        started = false
        bufferingStartedAt = 0
        val player = storytellerPlayer.exoPlayer
        // Cancelling the earlier job first prevents repeated resets from leaving duplicate
        // collectors that would report every event more than once.
        job?.cancel()
        // With no exoPlayer nothing is collected, and job still holds the earlier, now-cancelled
        // job.
        if (player != null) {
            job = coroutineScope.launch {
                // Only true values count: false values, such as pauses, are ignored, and started
                // blocks later reports.
                storytellerPlayer.isPlayingFlow.onEach {
                    if (it) {
                        if (!started) {
                            started = true
                            // pageIndex is the page's one-based position in the story, and
                            // metadata falls back to the story's metadata when the page has none.
                            playbackAnalyticsUsecases.reportUserActivity(
                                StorytellerUserActivity(
                                    type = StorytellerUserActivity.EventType.VIDEO_STARTED,
                                    storyId = story.id,
                                    pageType = page.type.value,
                                    storyTitle = story.titles.internal,
                                    pageId = page.id,
                                    pageIndex = story.pages.indexOf(page) + 1,
                                    storyIndex = storyPosition,
                                    pageActionType = page.action?.value,
                                    contentLength = page.duration,
                                    metadata = page.metadata ?: story.metadata,
                                    context = metadata
                                )
                            )
                        }
                    }
                }.launchIn(this)
                // Each true value restarts the timer and reports VIDEO_BUFFERING. Each false value
                // reports VIDEO_READY, preceded by VIDEO_BUFFERING_END if buffering was in
                // progress.
                storytellerPlayer.isBufferingFlow.onEach { buffering ->
                    if (buffering) {
                        // The lambda parameter shadows the field, so the qualified name is needed
                        // to set the session's flag.
                        this@PlaybackSession.buffering = true
                        // Example: if buffering starts at 10000 ms and ends at 10750 ms,
                        // timeSinceBufferingBegan is 750.
                        bufferingStartedAt = System.currentTimeMillis()
                        playbackAnalyticsUsecases.reportUserActivity(
                            StorytellerUserActivity(
                                type = StorytellerUserActivity.EventType.VIDEO_BUFFERING,
                                isInitialBuffering = active,
                                pageId = page.id,
                                storyId = story.id,
                                storyTitle = story.titles.internal,
                                storyIndex = storyPosition,
                                metadata = page.metadata ?: story.metadata,
                                pageType = page.type.value,
                                pageActionType = page.action?.value,
                                contentLength = page.duration,
                                pageIndex = story.pages.indexOf(page) + 1,
                                context = metadata
                            )
                        )
                    } else {
                        // A false value with no earlier true value, such as the first emission,
                        // skips the end event and only reports ready.
                        if (this@PlaybackSession.buffering) {
                            playbackAnalyticsUsecases.reportUserActivity(
                                StorytellerUserActivity(
                                    type = StorytellerUserActivity.EventType.VIDEO_BUFFERING_END,
                                    pageId = page.id,
                                    storyId = story.id,
                                    storyTitle = story.titles.internal,
                                    storyIndex = storyPosition,
                                    metadata = page.metadata ?: story.metadata,
                                    pageType = page.type.value,
                                    pageActionType = page.action?.value,
                                    contentLength = page.duration,
                                    pageIndex = story.pages.indexOf(page) + 1,
                                    timeSinceBufferingBegan = (System.currentTimeMillis() - bufferingStartedAt),
                                    context = metadata
                                )
                            )

                            // Later VIDEO_BUFFERING reports carry isInitialBuffering = false.
                            active = false
                        }
                        this@PlaybackSession.buffering = false
                        // Ready is reported on every false buffering value, including repeated
                        // ones.
                        playbackAnalyticsUsecases.reportUserActivity(
                            StorytellerUserActivity(
                                type = StorytellerUserActivity.EventType.VIDEO_READY,
                                storyId = story.id,
                                storyTitle = story.titles.internal,
                                pageId = page.id,
                                storyIndex = storyPosition,
                                metadata = page.metadata ?: story.metadata,
                                pageType = page.type.value,
                                pageIndex = story.pages.indexOf(page) + 1,
                                contentLength = page.duration,
                                pageActionType = page.action?.value,
                                context = metadata
                            )
                        )
                    }
                }.launchIn(this)
            }
        }
    }
}
