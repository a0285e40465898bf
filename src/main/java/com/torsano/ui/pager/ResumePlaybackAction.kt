/*
 * Click handler that sets the shared playing state to true, then passes that value to the view
 * model, so subtitles are enabled.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.MutableState

internal class ResumePlaybackAction(private val fragment: StoryFragment, private val playingState: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    playingState.value = true
    val viewModel = fragment.viewModel.value
    viewModel.setSubtitlesEnabled(playingState.value)
  }
}
