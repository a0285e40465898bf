/*
 * Click handler that sets the shared playing state to false, then passes that value to the view
 * model, so subtitles are disabled.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState

internal class PausePlaybackAction(private val fragment: StoryFragment, private val playingState: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    playingState.value = false
    val viewModel = fragment.viewModel.value
    viewModel.setSubtitlesEnabled(playingState.value)
  }
}
