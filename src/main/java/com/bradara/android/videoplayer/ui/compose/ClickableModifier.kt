/*
 * Turns a modifier into one whose click runs PlayPauseAction, so each tap toggles play/pause
 * through the view model.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class ClickableModifier(
    private val viewModel: VideoPlayerViewModel,
    private val playerState: MutableState<VideoPlayerState>,
) : Function1<Modifier, Modifier> {
    // Builds a fresh clickable modifier rather than extending the given one
    override fun invoke(modifier: Modifier): Modifier =
        Modifier.clickable(onClick = PlayPauseAction(viewModel, playerState))
}
