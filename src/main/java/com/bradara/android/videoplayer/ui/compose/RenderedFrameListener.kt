/*
 * Media3 player listener that, on the first rendered frame, may hide the player controls and then
 * notifies an optional render listener.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

class RenderedFrameListener(
    private val playingState: MutableState<VideoPlayerState>,
    private val viewModel: VideoPlayerViewModel,
    private val playerManager: VideoPlayerManager,
    private val renderListener: RenderListener?
) : Player.Listener {
    /**
     * Controls are hidden on the first frame only when forcePlay is set.
     */
    override fun onRenderedFirstFrame() {
        // The playing check reads the passed-in state holder, while the write below goes to the
        // view model's own state, copied so every other field is kept.
        if (playingState.value.playingState.isPlaying()) {
            if (playerManager.forcePlay) {
                viewModel.mutablePlayerState.value =
                    viewModel.mutablePlayerState.value.copy(shouldShowControls = false)
            }
        }
        // Called on every first frame whether or not controls were hidden; a null listener simply
        // gets nothing.
        renderListener?.onRenderedFirstFrame()
    }
}
