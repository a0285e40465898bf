/*
 * Handles playback starting: marks the holder as playing, reports the clip and player through
 * onPlayerStarted, and cancels any pending loading job so a delayed switch to loading cannot
 * override the playing state.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.coroutines.Job

internal class IsPlayingChangedListener(
    private val stateHolder: ClipPageState,
    private val onPlayerStarted: (ClipModel, ExoPlayer) -> Unit,
    private val clip: ClipModel,
    private val player: ExoPlayer,
    private val jobState: MutableState<Job?>,
    private val isLoadingState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        if (isPlaying) {
            stateHolder.setPlaying()
            onPlayerStarted.invoke(clip, player)
            jobState.value?.cancel()
            // Latches the flag to true on first play; false updates are ignored.
            if (!isLoadingState.value) {
                isLoadingState.value = true
            }
        }
    }
}
