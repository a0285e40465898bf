package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/**
 * Pager scrollability predicate. True when the current clip is not an ad,
 * has an eyebrow, and the pager is not scrolling.
 */
class PagerScrollableCheck(
    private val pagerState: PagerState,
    private val clipState: MutableState<ClipUiState>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val clip = clipState.value.clip
        // A null clip and an ad both give false without checking the pager.
        return if (clip != null && !clip.isAd) {
            // An eyebrow is required, and scrolling is blocked while a scroll is already in
            // progress.
            clipState.value.clip?.eyebrow != null &&
                !pagerState.isScrollInProgress
        } else {
            false
        }
    }
}
