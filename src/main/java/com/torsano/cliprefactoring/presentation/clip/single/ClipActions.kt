/*
 * Binds one clip to the pager callbacks, so each playback state reported for that clip is
 * forwarded together with it.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks

class ClipActions(
    private val clip: ClipModel,
    private val callbacks: ClipPagerCallbacks,
) : (PlaybackState) -> Unit {
    override fun invoke(playbackState: PlaybackState) {
        callbacks.invoke(clip, playbackState)
    }
}
