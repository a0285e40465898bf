package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState

/** Handles ClipPlayer paused state toggle events and updates playback state. */
internal fun PausedToggleHandler(
    playbackState: MutableState<ClipPlaybackState>,
): (Boolean) -> Unit = { isPaused ->
    playbackState.value = playbackState.value.copy(isPaused = isPaused)
}
