/*
 * Sets isScrubbing on the playback state by writing a copy and leaves the other fields as they
 * were.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

internal class ScrubbingStateUpdater(
    private val state: MutableState<ClipPlaybackState>,
) : (Boolean) -> Unit {
    override fun invoke(isScrubbing: Boolean) {
        state.value = state.value.copy(isScrubbing = isScrubbing)
    }
}
