package com.torsano.ui.tv.videopager

/**
 * Playback state of one TV clip page. Error has two kinds: Failed (the reload button shows) and
 * Retryable (the player retries by itself while the retry spinner shows).
 */
sealed interface TvPlayerState {
    data object Idle : TvPlayerState
    data object Loading : TvPlayerState
    data object Playing : TvPlayerState
    data object Paused : TvPlayerState

    sealed interface Error : TvPlayerState {
        data object Failed : Error
        data object Retryable : Error
    }
}
