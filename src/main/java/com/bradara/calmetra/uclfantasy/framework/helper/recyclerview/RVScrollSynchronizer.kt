/*
 * Keeps a group of RecyclerViews at the same scroll offsets with one shared listener attached to
 * each. When one view scrolls, each other view is scrolled by the difference between its offsets
 * and the source's. The listener is detached from a target during its scrollBy, so the
 * programmatic scroll does not call back into the group, and it is reattached afterwards.
 * syncScroll runs on every scroll step, and matchOffset runs again when the source settles to
 * idle.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import androidx.recyclerview.widget.RecyclerView

/*
 * TO KEEP RECYCLER VIEW SYNCHRONIZED WITH ANOTHER ..
 */
class RVScrollSynchronizer {

    /**
     * Views are only ever added. The contains check in add keeps this list free of duplicates.
     */
    private val boundRecyclerViews = ArrayList<RecyclerView>()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Makes a final pass once the source stops. Unlike syncScroll, it scrolls each
                // other view without first comparing offsets.
                matchOffset(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            syncScroll(recyclerView)
        }
    }

    private fun matchOffset(recyclerView: RecyclerView) {
        val vertical = recyclerView.computeVerticalScrollOffset()
        val horizontal = recyclerView.computeHorizontalScrollOffset()
        boundRecyclerViews.forEach { itemRecyclerView ->
            if (itemRecyclerView != recyclerView) {
                // While matching offsets, remove the listener.
                itemRecyclerView.removeOnScrollListener(scrollListener)
                // Example: the source is at (0, 600) and the target at (0, 450), which gives
                // scrollBy(0, 150).
                itemRecyclerView.scrollBy(
                    horizontal - itemRecyclerView.computeHorizontalScrollOffset(),
                    vertical - itemRecyclerView.computeVerticalScrollOffset()
                )
                itemRecyclerView.addOnScrollListener(scrollListener)
            }
        }
    }

    private fun syncScroll(recyclerView: RecyclerView) {
        val vertical = recyclerView.computeVerticalScrollOffset()
        val horizontal = recyclerView.computeHorizontalScrollOffset()
        boundRecyclerViews.forEach { itemRecyclerView ->
            if (itemRecyclerView != recyclerView) {
                val itemVertical = itemRecyclerView.computeVerticalScrollOffset()
                val itemHorizontal = itemRecyclerView.computeHorizontalScrollOffset()
                // Skips views that already match, so scrollBy is not called with a zero delta on
                // every frame.
                if (vertical != itemVertical || horizontal != itemHorizontal) {
                    // While matching offsets, remove the listener.
                    itemRecyclerView.removeOnScrollListener(scrollListener)
                    itemRecyclerView.scrollBy(
                        horizontal - itemHorizontal, vertical - itemVertical
                    )
                    itemRecyclerView.addOnScrollListener(scrollListener)
                }
            }
        }
    }

    fun add(recyclerView: RecyclerView) {
        // Without this check the listener would be attached twice, and every scroll would sync
        // twice.
        if (!boundRecyclerViews.contains(recyclerView)) {
            boundRecyclerViews.add(recyclerView)
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    fun addAll(recyclerViews: List<RecyclerView>) {
        recyclerViews.forEach {
            add(it)
        }
    }
}
