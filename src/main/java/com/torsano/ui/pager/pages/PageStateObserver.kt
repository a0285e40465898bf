/*
 * Starts or stops a page's player observers as its visibility changes. When visible, it sets the
 * selected page to the media source URI and launches four collections in the view model's scope:
 * buffering with playing state, first-frame events, transformed pages, and playback state. Each
 * collection's handler is built from the same coordinator, and its Job is stored in the shared
 * pageStates map under a fixed key. When hidden, it clears the selected page and cancels and
 * removes the stored jobs.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.ui.customviews.StorytellerPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Observes the player's state flows while the page is visible and cancels them otherwise.
 */
internal class PageStateObserver(private val viewModel: PollCoordinator) {

    /**
     * A repeated visible call restarts each of the four collections instead of adding a second
     * collector, because each new job replaces the one stored under its key.
     */
    suspend operator fun invoke(pageIsVisible: Boolean) {
        val player = viewModel.storytellerPlayer3
        val selectedPage = viewModel.selectedPage
        val jobsByUiState = viewModel.pageStates
        if (pageIsVisible) {

            selectedPage.value = viewModel.mediaSource.uri

            // The player is cast to StorytellerPlayer to reach its buffering, playing, first-frame
            // and playback-state flows; a player of another type throws ClassCastException here,
            // before any job is launched.
            val playerController = player as StorytellerPlayer
                combine(
                    playerController.isBufferingFlow,
                    playerController.isPlayingFlow,
                    PlaybackStateCombiner(viewModel),
                )
                    .launchIn(scope = viewModel.viewModelScope)
                    .apply {
                        // Cancelling the earlier job before storing this one keeps two collectors
                        // of the same flow from running at once.
                        val oldValue = jobsByUiState.get("JOB_LOADING_AND_SPINNER") as Job?
                        oldValue?.cancel()
                        jobsByUiState.put("JOB_LOADING_AND_SPINNER", this)
                    }

                // This job is stored in pageStates, so the hidden branch cancels it.
                playerController.firstFrameEventsFlow
                    .onEach(AutoPlaybackTrigger(viewModel))
                    .launchIn(scope = viewModel.viewModelScope)
                    .apply {
                        val oldValue = jobsByUiState.get("JOB_FIRST_FRAME") as Job?
                        oldValue?.cancel()
                        jobsByUiState.put("JOB_FIRST_FRAME", this)
                    }

                TransformedPagesFlow(viewModel.pagesFlow)
                    .onEach(VideoPlayerChangedTracker(viewModel))
                    .launchIn(scope = viewModel.viewModelScope)
                    .apply {
                        val oldValue = jobsByUiState.get("JOB_PAGES") as Job?
                        oldValue?.cancel()
                        jobsByUiState.put("JOB_PAGES", this)
                    }

                playerController.playbackState
                    .onEach(PlayerStateHandler(viewModel))
                    .launchIn(scope = viewModel.viewModelScope)
                    .apply {
                        val oldValue = jobsByUiState.get("JOB_PLAYER_STATE") as Job?
                        oldValue?.cancel()
                        jobsByUiState.put("JOB_PLAYER_STATE", this)
                    }

        } else {

            // Null marks that no page is selected while this one is hidden; the visible branch
            // sets it back to the media source URI.
            selectedPage.value = null

            // Cancels the jobs stored under the keys, then clears the map so the next
            // visible call starts empty.
            jobsByUiState.forEach { (_, uiStateJob) ->
                val job = uiStateJob as Job
                job.cancel()
            }
            jobsByUiState.clear()
        }
    }
}
