/*
 * Runs the activity's swipe-down hint check only when the hint has not been shown yet; the
 * activity is cast, so it must be a StoryPagerActivity.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.coroutineScope

internal class ShowHintCoroutine(
  private val swipeHintShown: Boolean,
  private val activity: BasePagerActivity
) {
  suspend operator fun invoke() {
    if (!swipeHintShown) {
      coroutineScope {
        (activity as StoryPagerActivity).handleSwipeDownHintIfNeeded()
      }
    }
  }
}
