/*
 * Resumes playback when autoplay is requested, then resets the stored playback reason to NONE and
 * calls onFinished. With playWhenReady false it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason
import kotlinx.coroutines.CoroutineScope

internal class ResumePlaybackEffect(
    private val playWhenReady: Boolean,
    private val player: ExoPlayer,
    private val onFinished: () -> Unit,
    private val state: MutableState<ClipPlaybackReason>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (playWhenReady) {
            player.play()
            state.value = ClipPlaybackReason.NONE
            onFinished()
        }
    }
}
