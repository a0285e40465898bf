package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks

/**
 * Pause callback for ad clips.
 * Notifies the callback to set the playback state to PAUSED for ad clips.
 */
class ClipPauseAction(
    private val clip: ClipModel,
    private val onStateChange: ClipPagerCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Non-ad clips are ignored, so invoking this for them does nothing.
        if (clip.isAd) {
            onStateChange(clip, PlaybackState.PAUSED)
        }
    }
}
