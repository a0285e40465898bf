/*
 * On a true flag, resets the image page's ticker progress source and, only while the owner's page
 * is not visible, also sets its position to zero; false does nothing.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.pager.StoryViewModel
import kotlin.coroutines.Continuation

internal class PlaybackStopLambda(
  private val imageViewModel: ImageViewModel,
  private val owner: StoryViewModel,
) : Function2<Boolean, Continuation<Unit>, Any?> {
  override fun invoke(enabled: Boolean, continuation: Continuation<Unit>): Any? {
    val source = imageViewModel.tickerProgressSource
    if (enabled) {
      source.reset()
      if (!owner.pageVisibleFlow.value) {
        source.positionMillis = 0L
      }
    }
    return Unit
  }
}
