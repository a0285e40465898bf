/*
 * Sets the story view model's playback paused flag to false when invoked.
 */
package com.torsano.ui.pager

internal class StopPlaybackAction(
  private val fragment: StoryFragment
) : () -> Unit {
  override fun invoke() {
    fragment.viewModel.value.setPlaybackPaused(paused = false)
  }
}
