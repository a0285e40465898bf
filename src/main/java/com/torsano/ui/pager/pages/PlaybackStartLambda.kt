/*
 * On a true flag, resets the page's progress source and, only while the owner's page is hidden,
 * rewinds it and any playing video to zero and sets its duration.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.StoryViewModel
import kotlin.coroutines.Continuation

internal class PlaybackStartLambda(
  private val pageViewModel: PageViewModel,
  private val owner: StoryViewModel,
) : Function2<Boolean, Continuation<Unit>, Any?> {
  override fun invoke(enabled: Boolean, continuation: Continuation<Unit>): Any? {
    val page = pageViewModel.page
    val source = pageViewModel.progressSource
    if (enabled) {
      source.reset()
      if (!owner.pageVisibleFlow.value) {
        if (page.isVideo() && pageViewModel.isPlayingFlow.value) {
          pageViewModel.storytellerPlayer.seekTo(0)
        }
        source.positionMillis = 0L
        // Duration is taken in seconds, e.g. 15 gives 15000 ms.
        val duration = page.duration * 1_000L
        source.durationMillis = duration
      }
    }
    return Unit
  }
}
