/*
 * Handles a playback error. It first passes the loading job and playing flag to cancelAndHide,
 * then branches on the error type. A non-retryable error only sets the shown-error flag. A
 * retryable one marks a retry as needed and asks PlayerManager2 to schedule delayed playback of
 * the clip's URL. Other PlaybackError types change nothing after the initial cancelAndHide call.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.customviews.ErrorWithRetry
import com.torsano.ui.customviews.ErrorWithoutRetry
import com.torsano.ui.customviews.PlaybackError
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2

internal class PlayerErrorHandler(
    private val viewModel: PlayerController,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val loading: MutableState<Job?>,
    private val playing: MutableState<Boolean>,
    private val errorShown: MutableState<Boolean>,
    private val retryNeeded: MutableState<Boolean>,
) : (PlaybackError) -> Unit {
    override fun invoke(error: PlaybackError) {
        cancelAndHide(loading, playing)
        when (error) {
            is ErrorWithoutRetry -> errorShown.value = true
            is ErrorWithRetry -> {
                retryNeeded.value = true
                (viewModel as PlayerManager2).startDelayedPlayback(
                    player = player,
                    clipUrl = clip.url,
                )
            }
            else -> {}
        }
    }
}
