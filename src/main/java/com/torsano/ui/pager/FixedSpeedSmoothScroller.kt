package com.torsano.ui.pager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// A custom SmoothScroller that uses a fixed scroll duration
class FixedSpeedSmoothScroller(context: Context, targetPosition: Int) :
    LinearSmoothScroller(context) {

    private val duration = 50

    init {
        // The target position must be set before the scroller is started by a layout manager.
        setTargetPosition(targetPosition)
    }

    // Scroll duration is fixed at 50 ms regardless of distance
    override fun calculateTimeForScrolling(dx: Int): Int {
        return duration
    }
}
