/*
 * Mirrors ViewPager2 callbacks into the fragment: every scroll state except idle sets the
 * scrolling flag, and each selected page is emitted to the page-change flow from a view-lifecycle
 * coroutine that becomes the new loadJob.
 */
package com.torsano.ui.pager

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.common.CommonPatterns
import kotlinx.coroutines.launch

private class PagerPageChangeListener(
    private val fragment: StoryFragment,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        fragment.viewModel.isScrolling.value = !(state == ViewPager2.SCROLL_STATE_IDLE)
    }

    override fun onPageSelected(position: Int) {
        fragment.pagerAdapter?.pages?.getOrNull(position)?.let { currentPage ->
            fragment.impressionTracker.value?.clearFocus()
            val job =
                with(CommonPatterns) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.pageChangeFlow.emit(currentPage)
                    }
                }
            // Cancelling the previous job stops a page emission still pending from an earlier
            // selection.
            fragment.loadJob?.cancel()
            fragment.loadJob = job
        }
    }
}
