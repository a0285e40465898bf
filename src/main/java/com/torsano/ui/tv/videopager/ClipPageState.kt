package com.torsano.ui.tv.videopager

import androidx.compose.runtime.mutableStateOf

/**
 * State of one page of the TV clip pager: its playback state, whether the feed plays on
 * continuously (isActive: an ended clip advances, else it loops), and the page's player controls
 * once TvPlayerControlsEffect has set them.
 */
class ClipPageState(initialContinuousPlay: Boolean) {
    val state = mutableStateOf<TvPlayerState>(TvPlayerState.Idle)
    val isActive: Boolean = initialContinuousPlay
    internal var controls: TvPlayerControls? = null

    fun setPlaying() {
        state.value = TvPlayerState.Playing
    }

    fun setLoading() {
        state.value = TvPlayerState.Loading
    }

    fun setFailed() {
        state.value = TvPlayerState.Error.Failed
    }

    fun setRetryable() {
        state.value = TvPlayerState.Error.Retryable
    }
}
