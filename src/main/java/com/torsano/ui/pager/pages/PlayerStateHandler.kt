/*
 * Turns player state changes into view model updates: buffering sets loading and clears resumed,
 * and ready reports ad progress 1f plus an auto-playback open.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.customviews.PlayerState2

class PlayerStateHandler(private val viewModel: VideoPageViewModel) {
    /**
     * Player state collector
     * */
    suspend operator fun invoke(state: PlayerState2) {
        // States other than buffering and ready fall through to the empty branch and leave the
        // view model untouched.
        when (state) {
            PlayerState2.STATE_BUFFERING -> {
                viewModel.isLoading.value = true
                viewModel.isResumed.value = false
            }

            PlayerState2.STATE_READY -> {
                viewModel.trackAdProgress(1f)
                viewModel.userRepository.onOpened(OpenedReason.STORY_AUTO_PLAYBACK)
            }

            else -> {}
        }
    }
}
