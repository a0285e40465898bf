/*
 * Effect that adjusts playback to the current connection state. A returning connection only
 * recovers from the NoInternetConnection state. Losing the connection pauses playback and, for
 * local playback, shows the no-internet state. A Losing connection changes nothing.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.utils.connectivity.ConnectionState
import kotlinx.coroutines.CoroutineScope

internal class PlayerStateSyncEffect(
    private val playerState: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val playingState: MutableState<Boolean>,
    private val connectionState: MutableState<ConnectionState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (connectionState.value) {
            ConnectionState.Available -> {
                // Any other video state, such as idle or playing, is left alone when the
                // connection returns.
                if (playerState.value.videoState is VideoState.NoInternetConnection) {
                    viewModel.updateVideoState(VideoState.Idle, true)
                    viewModel.updatePlayState(VideoPlayState.PLAYING, true)
                }
            }
            ConnectionState.Lost,
            ConnectionState.Unavailable -> {
                // The playing flag is cleared only when the video is not already in a play state;
                // the pause below runs in either case.
                if (playerState.value.videoState !is VideoState.InPlayState) {
                    playingState.value = false
                }
                viewModel.updatePlayState(
                    VideoPlayState.PAUSED,
                    true
                )
                // When isRemote() is true the video state is left unchanged, so only local
                // playback switches to NoInternetConnection.
                if (!playerState.value.isRemote()) {
                    viewModel.updateVideoState(VideoState.NoInternetConnection, false)
                }
            }
            is ConnectionState.Losing -> {
                // Do not pause when Connection states are Losing
            }
        }
    }
}
