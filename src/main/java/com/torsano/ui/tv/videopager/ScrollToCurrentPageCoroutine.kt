/*
 * Pulls the pager back when the feed shrinks: with 5 clips and page 6, it scrolls to page 4; an
 * empty feed does nothing.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel

class ScrollToCurrentPageCoroutine(
  val feedModel: ClipFeedModel,
  val pagerState: PagerState,
) {
  suspend fun run() {
    val lastIndex = feedModel.clips.lastIndex
    if (lastIndex < 0) return
    if (pagerState.currentPage <= lastIndex) return
    pagerState.scrollToPage(lastIndex)
  }
}
