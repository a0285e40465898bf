/*
 * Pushes a playback state for image ad clips that lack their own playback: PLAYING only when the
 * play flag is set and the lifecycle is RESUMED, otherwise PAUSED.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.remote.dtos.ClipMediaType

/**
 * Synchronizes the playback state of image ad clips with the play flag and lifecycle state.
 */
class ClipPlaybackStateSync(
    private val clip: ClipModel,
    private val isPlaying: Boolean,
    private val onStateChange: ClipPagerCallbacks,
    private val lifecycleState: MutableState<Lifecycle.State>,
) {
    fun sync() {
        // Non-ads, clips with their own playback and non-image pages get no callback at all.
        if (clip.isAd && !clip.hasOwnPlayback() && clip.pageType == ClipMediaType.IMAGE) {
            if (isPlaying) {
                // For example, isPlaying true with the lifecycle in STARTED yields PAUSED.
                if (lifecycleState.value == Lifecycle.State.RESUMED) {
                    onStateChange(clip, PlaybackState.PLAYING)
                } else {
                    onStateChange(clip, PlaybackState.PAUSED)
                }
            } else {
                onStateChange(clip, PlaybackState.PAUSED)
            }
        }
    }
}
