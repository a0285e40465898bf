/*
 * Unless a swipe is pending, the effect records SWIPE as the opened reason and sets isFirstPage
 * from pagerState.f(); it always clears the pending flag, then calls onPageSettled with f() when
 * i() equals 2.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import com.torsano.domain.entities.OpenedReason

class PagerSwipeEffect(
    private val pagerState: PagerState,
    private val onPageSettled: (Int) -> Unit,
    private val pendingSwipe: MutableState<Boolean>,
    private val openedReason: MutableState<OpenedReason?>,
    private val isFirstPage: MutableState<Boolean>,
) {

    operator fun invoke() {
        if (!pendingSwipe.value) {
            openedReason.value = OpenedReason.SWIPE
            isFirstPage.value = pagerState.f() == 1
        }
        pendingSwipe.value = false

        if (pagerState.i() == 2) {
            onPageSettled(pagerState.f())
        }
    }
}
