package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope

internal class PlaycardImageLoader(private val activity: StoryPagerActivity) {
  operator suspend fun invoke(scope: CoroutineScope) {
    try {
      try {
        val page = activity.pagerViewModel.value.getCurrentPage()
        // Waits for the image job; a null page passes a null uri.
        activity.loadingManager.load(activity.binding.storytellerStoryPagerPlaycard, page?.let { activity.resolvePageUri(it)
        }).job.join()
      } catch (e: Exception) {
        activity.logger.error("Failed to load playcard image", "Storyteller", e)
      }
    } finally {
      // The enter transition always starts, even after a failed or cancelled load.
      activity.startPostponedEnterTransition()
    }
  }
}
