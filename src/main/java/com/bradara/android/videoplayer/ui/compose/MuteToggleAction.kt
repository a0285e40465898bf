/*
 * Toggles mute. When the state reports remote playback it sends the change to the remote media
 * client; otherwise it sends it to the local player manager.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class MuteToggleAction(
    private val state: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val manager: VideoPlayerManager,
) : () -> Unit {
    override fun invoke() {
        // The remote path runs only when both the caller's state and the view model's shared state
        // report remote playback. If there is no remote media client, no mute is sent.
        if (state.value.isRemote()) {
            val value = !state.value.isMuted
            if (viewModel.mutablePlayerState.value.isRemote()) {
                val remoteMediaClient = getRemoteMediaClient(viewModel.application)
                remoteMediaClient?.setStreamMute(value)
                viewModel.setFullScreen(value)
            }
        } else {
            // The new value is the inverse of the current muted flag.
            val value = !state.value.isMuted
            manager.setMuted(value)
        }
    }
}
