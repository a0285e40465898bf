/*
 * Pause handler for ad playback: it sends Pause(true) to the native ad when a handler exists, then
 * always reports PAUSED.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.AdContainer

internal class PauseAdAction(
    private val ad: AdContainer,
    private val onStateChange: (PlaybackState) -> Unit,
) : () -> Unit {
    override fun invoke() {
        ad.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.Pause(true))
        onStateChange(PlaybackState.PAUSED)
    }
}
