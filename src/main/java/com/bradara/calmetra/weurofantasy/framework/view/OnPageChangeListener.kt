package com.bradara.calmetra.weurofantasy.framework.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Turns the scrolling of a list paged by [snapHelper] into page changes: when the list comes to
 * rest, the position of the snapped item is reported, once for each new page.
 */
abstract class OnPageChangeListener(private val snapHelper: SnapHelper) : RecyclerView.OnScrollListener() {

    private var currentPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position
            onPageChange(recyclerView, position)
        }
    }

    abstract fun onPageChange(recyclerView: RecyclerView, position: Int)
}
