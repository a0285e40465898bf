/*
 * Effect that copies the autoPlay flag into the view model's player state and switches repeat off
 * on the underlying ExoPlayer.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.media3.common.Player
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class RepeatModeEffect(
    private val viewModel: VideoPlayerViewModel,
    private val autoPlay: Boolean,
    private val playerManager: VideoPlayerManager,
) {
    suspend operator fun invoke() {
        viewModel.mutablePlayerState.value = viewModel.mutablePlayerState.value.copy(shouldAutoPlay = autoPlay)
        // When no ExoPlayer exists yet, the repeat mode is simply not set.
        playerManager.getExoPlayer()?.repeatMode = Player.REPEAT_MODE_OFF
    }
}
