/*
 * Jumps a RecyclerView to a position with scrollToPosition, only when the position lies inside the
 * adapter's range. A missing adapter counts as zero items, and any exception is printed.
 */
@file:JvmName("SpanningLinearLayoutManagerKt")

package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.safeSmoothScrollToPosition(position: Int) {
    try {
        if (position >= 0 && position < (this.adapter?.itemCount ?: 0))
            this.scrollToPosition(position)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
