/*
 * Loads the current page's background into the pager's playcard image and waits for the load,
 * logging exceptions. The postponed enter transition starts in the finally block, so a failed load
 * never leaves it postponed.
 */
package com.torsano.ui.pager

import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.CoroutineScope

internal class PlaycardImageLoader(private val activity: StoryPagerActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      try {
        val page = activity.pagerViewModel.value.getCurrentPage()
        activity.loadingManager.loadImage(activity.binding.storytellerStoryPagerPlaycard as AppCompatImageView, page?.let { activity.pageBackgroundUri(it)
        }).job.join()
      } catch (e: Exception) {
        activity.loggingService.error("Failed to load playcard image", "Storyteller", e)
      }
    } finally {
      activity.startPostponedEnterTransition()
    }
  }
}
