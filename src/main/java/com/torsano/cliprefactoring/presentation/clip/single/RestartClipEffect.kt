/*
 * Suspending effect body that replays a clip from its start. It restarts the delayed show job,
 * seeks the player to position zero, starts playback and then clears the shared pause reason.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import kotlinx.coroutines.CoroutineScope

class RestartClipEffect(
    private val autoRestart: Boolean,
    private val clip: ClipModel,
    private val exoPlayer: ExoPlayer,
    private val scope: CoroutineScope,
    private val isPlaying: MutableState<Job?>,
    private val isLoading: MutableState<Boolean>,
    private val pauseState: MutableState<ClipPlaybackReason>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This only acts when auto-restart is off and the clip is not live. With auto-restart on,
        // or for a live stream, the call changes nothing.
        if (!autoRestart && !clip.isLive) {
            restartDelayedShow(scope, isPlaying, isLoading)
            exoPlayer.seekTo(0)
            exoPlayer.play()
            pauseState.value = ClipPlaybackReason.NONE
        }
    }
}
