/*
 * Reacts to a playback error by clearing the coordinator's isVisible flag and, if the caller's
 * isVisible was true, setting isPlaying2.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.customviews.PlaybackError

class LoadingFlagCollector(val viewModel: PollCoordinator) {

    suspend operator fun invoke(isVisible: Boolean, error: PlaybackError?) {
        // A null error leaves both flags unchanged.
        when {
            error != null -> {
                viewModel.isVisible.value = false
                if (isVisible) {
                    viewModel.isPlaying2.value = true
                }
            }

            else -> Unit
        }
    }
}
