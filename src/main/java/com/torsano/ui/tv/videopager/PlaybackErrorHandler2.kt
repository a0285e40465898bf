/*
 * Maps a playback error to a page state: errors without retry and unknown errors mark the page
 * failed, while a retryable error marks it retryable and asks the controller for delayed playback
 * of the clip's URL.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.customviews.ErrorWithRetry
import com.torsano.ui.customviews.ErrorWithoutRetry
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.customviews.UnknownError
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import kotlinx.coroutines.Job

internal class PlaybackErrorHandler2(
    private val stateHolder: ClipPageState,
    private val exoPlayerService: PlayerController,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val jobState: MutableState<Job?>,
) : (PlaybackError) -> Unit {
    override fun invoke(error: PlaybackError) {
        // Cancelled first so the pending 500 ms switch to loading cannot overwrite the error state
        // set below.
        jobState.value?.cancel()
        when (error) {
            ErrorWithoutRetry,
            UnknownError,
            -> {
                stateHolder.setFailed()
            }

            is ErrorWithRetry -> {
                // The controller must be a PlayerManager2, or the cast on the next line throws
                // ClassCastException.
                stateHolder.setRetryable()
                (exoPlayerService as PlayerManager2).startDelayedPlayback(player, clip.url)
            }
        }
    }
}
