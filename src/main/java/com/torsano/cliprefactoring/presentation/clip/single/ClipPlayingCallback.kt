/*
 * Player-playing callback that first records the clip-playing analytics event with the player and
 * the view model's clip positions, then reports PLAYING for this clip to the pager callbacks.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks

class ClipPlayingCallback(
    private val viewModel: ClipPlayerViewModel,
    private val onPlayerState: ClipPagerCallbacks
) : (ClipModel, ExoPlayer) -> Unit {
    override fun invoke(clip: ClipModel, exoPlayer: ExoPlayer) {
        viewModel.playbackAnalyticsUseCases.trackClipPlaying(clip, exoPlayer, viewModel.positionsByClipId)
        onPlayerState.invoke(clip, PlaybackState.PLAYING)
    }
}
