/*
 * Takes progress ticks from the cast RemoteMediaClient and passes them to the
 * VideoPlayerViewModel's player manager and progress state, but only when the cast item's
 * "videoId" metadata matches the local current asset.
 */
package com.bradara.android.videoplayer.viewmodel

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient

internal class CastProgressListener(
    private val viewModel: VideoPlayerViewModel
) : RemoteMediaClient.ProgressListener {

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        val currentVideoId = viewModel.playerManager.currentAsset?.videoId
        val castVideoId = getRemoteMediaClient(viewModel.application)
            ?.currentItem
            ?.media
            ?.metadata
            ?.getString("videoId")
        // This check also passes when both ids are null.
        if (currentVideoId == castVideoId) {
            viewModel.playerManager.setCurrentPosition(progressMs)
            viewModel.updateProgress(progressMs, durationMs)
        }
    }
}
