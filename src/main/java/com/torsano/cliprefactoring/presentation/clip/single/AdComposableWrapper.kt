/*
 * Forwards the ad clip state, autoplay flag and both playback callbacks unchanged to AdSurface,
 * adding no logic.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable

@Composable
internal fun AdComposableWrapper(
    state: ClipState,
    playWhenReady: Boolean,
    onPlay: () -> Unit,
    onStateChange: (PlaybackState) -> Unit,
) {
    AdSurface(state, playWhenReady, onPlay, onStateChange)
}
