package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason

/**
 * Reports an auto-playback open while the hold-playing state is set.
 * */
class AutoPlaybackTrigger(private val viewModel: VideoPageViewModel) {
    suspend operator fun invoke(playback: Unit) {
        // Emitted values carry no data; only the hold-playing flag decides whether this reports.
        if (viewModel._shouldHoldPlayingState.value) {
            viewModel.userRepository.onOpened(
                OpenedReason.STORY_AUTO_PLAYBACK
            )
        }
    }
}
