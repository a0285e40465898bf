/*
 * When playback starts, sends one analytics event for the current page and story through the
 * tracker held in playerLazy. A stopped state sends nothing.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.AnalyticsEventTracker
import com.torsano.domain.usecases.analytics.AnalyticsEvents

class PlaybackAnalyticsCollector(private val viewModel: PageViewModel) {
    suspend operator fun invoke(playing: Boolean) {
        val page: Page = viewModel.page
        if (playing) {
            val story: Story = viewModel.story
            ((viewModel.playerLazy.value as AnalyticsEventTracker) as AnalyticsEvents).track(page, story,
                mapOf("duration" to page.duration * 1000L,
                    "url" to page.uri,
                    "timerFlow" to viewModel.combinedState
                ),
                viewModel.extras)
        }
    }
}
