/*
 * Keeps a group of horizontally scrolling views at the same scroll offset. Every added view shares
 * one listener, and whichever view reports a scroll change has its scrollX and scrollY copied onto
 * every other bound view.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import android.view.View
import com.bradara.calmetra.uclfantasy.framework.view.HorizontallyListenableScrollView

class HorizontalScrollSynchronizer {
    private val boundRecyclerViews = arrayListOf<HorizontallyListenableScrollView>()
    private var scrollChangedListener: HorizontallyListenableScrollView.ScrollListener
    private var currentBeingScrollingView: HorizontallyListenableScrollView? = null

    init {
        scrollChangedListener = object : HorizontallyListenableScrollView.ScrollListener {
            override fun onScrollChanged(
                view: View,
                left: Int,
                top: Int,
                oldLeft: Int,
                oldTop: Int
            ) {
                // Only bound views are propagated: a scroll from an unknown view sets the current
                // scroller to null, and nothing is copied.
                if (currentBeingScrollingView != view) {
                    currentBeingScrollingView = boundRecyclerViews.find { it == view }
                }

                currentBeingScrollingView?.let { currentScroller ->
                    boundRecyclerViews.filterNot { it == view }.forEach {
                        it.scrollX = currentScroller.scrollX
                        it.scrollY = currentScroller.scrollY
                    }
                }
            }
        }
    }

    /**
     * Removing before adding keeps each view in the list once and moves it to the end. The view's
     * scroll listener is replaced by the shared one.
     */
    fun add(view: HorizontallyListenableScrollView) {
        if (boundRecyclerViews.contains(view)) {
            boundRecyclerViews.remove(view)
        }

        boundRecyclerViews.add(view)
        view.setOnScrollListener(scrollChangedListener)
    }

    fun addAll(scrollView: List<HorizontallyListenableScrollView>) {
        scrollView.forEach {
            add(it)
        }
    }
}
