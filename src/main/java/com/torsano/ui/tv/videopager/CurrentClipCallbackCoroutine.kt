/*
 * Passes the clip at the pager's current page and that page index to onClipSettled; when the page
 * is past the end of the clip list, nothing is called.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

class CurrentClipCallbackCoroutine(
  val pagerState: PagerState,
  val feedModel: ClipFeedModel,
  val onClipSettled: (ClipModel, Int) -> Unit,
) {
  suspend fun run() {
    val settledIndex = pagerState.currentPage
    val settledClip = feedModel.clips.getOrNull(settledIndex) ?: return
    onClipSettled(settledClip, settledIndex)
  }
}
