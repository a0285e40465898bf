/*
 * Stores the given boolean as isLongScreen by replacing the playback state value with a copy.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

internal class SubtitleToggleState(
    private val state: MutableState<ClipPlaybackState>,
): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = state.value.copy(isLongScreen = value)
    }
}
