/*
 * When called with true, reports a page event through the view model's lazy player and then clears
 * the player's media id; with false it only records the flag.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.usecases.analytics.AnalyticsEventTracker
import com.torsano.ui.customviews.PlayerBase

internal class PageAnalyticsTracker(
    private val viewModel: ImageViewModel,
    private val playbackController: PlayerBase,
) {
    private var enabled: Boolean = false
    suspend operator fun invoke(flag: Boolean) {
        enabled = flag
        // The lazy player value must implement AnalyticsEventTracker or the cast throws; the
        // duration is multiplied by 1000, so a duration of 5 is reported as 5000.
        if (enabled) {
            (viewModel.playerLazy.value as AnalyticsEventTracker).trackPageEvent(
                page = viewModel.page,
                story = viewModel.story,
                extras =
                    mapOf(
                        "duration" to viewModel.page.duration * 1_000L,
                        "url" to viewModel.page.uri,
                        "timerFlow" to viewModel.combinedState
                    ),
                endState = viewModel.extras
            )
            // Runs only after the event has been tracked.
            playbackController.setMediaId(null)
        }
    }
}
