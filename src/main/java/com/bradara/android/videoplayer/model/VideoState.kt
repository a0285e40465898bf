/*
 * Models a video's load and play status as a closed set of cases, so a when over VideoState needs
 * no else branch.
 */
package com.bradara.android.videoplayer.model

sealed class VideoState {
    data object Idle : VideoState() {
        override fun toString(): String = "Idle"
    }

    /**
     * Two Buffering values are equal only when their shouldShowLoading flags match.
     */
    data class Buffering(val shouldShowLoading: Boolean) : VideoState()

    data object SlowInternetConnection : VideoState() {
        override fun toString(): String = "SlowInternetConnection"
    }

    data object NoInternetConnection : VideoState() {
        override fun toString(): String = "NoInternetConnection"
    }

    data class InPlayState(val isFirstIndex: Boolean) : VideoState()

    data object GenericError : VideoState() {
        override fun toString(): String = "GenericError"
    }
}
