/*
 * Builds one VIDEO_CURRENT_PLAYER_CHANGED user activity from the view model's current page, story,
 * player and extras, and hands it to the analytics tracker on every invocation.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.AnalyticsEventTracker
import com.torsano.ui.customviews.StorytellerPlayer

/**
 * Track current player changed
 */
class VideoPlayerChangedTracker(private val viewModel: VideoPageViewModel) {
    suspend operator fun invoke(currentPlayerChanged: Boolean) {
        val tracker = viewModel.playerLazy.value as AnalyticsEventTracker
        val page = viewModel.page
        val story = viewModel.story
        // When the player has no exoPlayer, Unit is sent instead, so currentPlayer is never null.
        val currentPlayer = (viewModel.storytellerPlayer as StorytellerPlayer).exoPlayer ?: Unit
        val extras = viewModel.extras
        // Page metadata is used when present, otherwise story metadata; isBuffering is always
        // reported false and position carries the story id.
        tracker.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.VIDEO_CURRENT_PLAYER_CHANGED,
                pageId = page.id,
                pageType = page.type.value,
                position = story.id,
                title = story.titles.internal,
                pageDuration = page.duration,
                isBuffering = false,
                tags = story.categoryNames,
                metadata = page.metadata ?: story.metadata,
                currentPlayer = currentPlayer,
                categories = story.categories,
                extras = extras
            )
        )
    }
}
