/*
 * Defines a modifier that makes an element clickable with no ripple, and each click toggles play
 * or pause through the view model using the manager's current playing state.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

fun Modifier.noRippleClickable(viewModel: VideoPlayerViewModel, manager: VideoPlayerManager) = composed {
    // remember keeps one interaction source across recompositions, and composed supplies the
    // composition that remember needs.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(interactionSource = interactionSource, indication = null, enabled = true) {
        // The state is read when the click happens, not when composing, so the toggle uses the
        // player's live state.
        val isPlaying = manager.isPlaying()
        viewModel.togglePlayPause(isPlaying)
    }
}
