/*
 * Holds a snapshot of ad playback flags emitted by AdEventListener. INITIAL, with all flags false,
 * is both the starting value and what reset restores.
 */
package com.bradara.android.videoplayer.ad

data class AdState(
    val isAdLoading: Boolean,
    val isAdPlaying: Boolean,
    val isAdCompleted: Boolean,
    val isAdError: Boolean
) {
    companion object {
        val INITIAL = AdState(
            isAdLoading = false,
            isAdPlaying = false,
            isAdCompleted = false,
            isAdError = false
        )
    }
}
