/*
 * On the first rendered frame, asks the playback manager whether the stream is live and copies
 * that into the mini player state. All other fields stay unchanged.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.RenderListener
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.viewmodel.MiniPlayerViewModel

internal class MiniPlayerRenderListener(
    private val miniPlayerViewModel: MiniPlayerViewModel,
    private val videoPlayerManager: VideoPlayerManager
) : RenderListener {

    override fun onRenderedFirstFrame() {
        val isLive = videoPlayerManager.isLive()
        miniPlayerViewModel.mutableState.value =
            miniPlayerViewModel.mutableState.value.copy(
                isLive = isLive
            )
    }
}
