/*
 * Handles a clip's visibility change. onChange always receives the inverse of the new visibility.
 * Becoming visible also hands the clip and player to onClip and passes loading and ready to
 * cancelAndHide. It then clears the playing and error flags.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableState
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class VisibilityToggleAction(
    private val onChange: (Boolean) -> Unit,
    private val onClip: (ClipModel, ExoPlayer) -> Unit,
    private val clip: ClipModel,
    private val player: ExoPlayer,
    private val loading: MutableState<Job?>,
    private val ready: MutableState<Boolean>,
    private val playing: MutableState<Boolean>,
    private val errorShown: MutableState<Boolean>,
    private val muted: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        onChange(!visible)
        if (visible) {
            onClip(clip, player)
            cancelAndHide(loading, ready)
            playing.value = false
            errorShown.value = false
            // Each newly visible clip starts muted; the check skips the write when muted is
            // already true.
            if (!muted.value) muted.value = true
        }
    }
}
