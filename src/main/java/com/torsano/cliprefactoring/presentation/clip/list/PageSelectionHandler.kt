/*
 * On each call, fires a direction callback with the previously selected clip id when the pager
 * moved to a different clip. It then records the new page and clip, gives the current clip its
 * position number in initState, and passes it to onItemMoved along with the next non-ad clip. The
 * two mutable states carry the previous page and clip id from one call to the next, so they must
 * outlive a single invocation.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

private class PageSelectionHandler(
    private val pagerState: PagerState,
    private val feedModel: ClipFeedModel,
    private val onPageUp: (String) -> Unit,
    private val onPageDown: (String) -> Unit,
    private val onItemMoved: (ClipModel, ClipModel?) -> Unit,
    private val selectedClipId: MutableState<String?>,
    private val lastPageIndex: MutableIntState
) {
    fun handle() {
        val currentIndex = pagerState.currentPage
        val currentClipId = feedModel.clips.getOrNull(currentIndex)?.id
        val selectedId = selectedClipId.value
        // Direction callbacks fire only when the page index changed, both ids exist and differ,
        // and the stored index lies within the clip list, so a negative stored index fires
        // neither.
        if (currentIndex != lastPageIndex.intValue && currentClipId != null && selectedId != null &&
            currentClipId != selectedId &&
            lastPageIndex.intValue >= 0 &&
            lastPageIndex.intValue < feedModel.clips.size
        ) {
            if (currentIndex > lastPageIndex.intValue) {
                // Both callbacks receive the id of the clip being left, not the one arrived at.
                onPageUp(selectedId)
            } else if (currentIndex < lastPageIndex.intValue) {
                onPageDown(selectedId)
            }
        }
        // Recorded even when no callback fired, so the next call compares against this page.
        lastPageIndex.intValue = currentIndex
        selectedClipId.value = currentClipId

        val currentClip = feedModel.clips[pagerState.currentPage]
        // Null when no regular clip follows, for example when only ads come after the current
        // page.
        val nextClip = feedModel.clips.drop(pagerState.currentPage + 1).firstOrNull { !it.isAd }

        // An ad reuses the position of the nearest regular clip before it; regular clips count from 1 without ads.
        if (currentClip.isAd) {
            var regularIdx = pagerState.currentPage - 1
            // Walks back past consecutive ads; ads at the very start leave regularIdx at -1 and
            // get 0.
            while (regularIdx > -1 && feedModel.clips[regularIdx].isAd) {
                regularIdx--
            }
            currentClip.initState = if (regularIdx > -1) {
                // Copies whatever initState the earlier clip holds at this moment.
                feedModel.clips[regularIdx].initState
            } else {
                0
            }
        } else {
            // For clips [A, ad, B] on page 2, one ad comes before B, so B gets 2 - 1 + 1 = 2.
            val adCount = feedModel.clips.take(pagerState.currentPage).count { it.isAd }
            currentClip.initState = pagerState.currentPage - adCount + 1
        }
        onItemMoved(currentClip, nextClip)
    }
}
