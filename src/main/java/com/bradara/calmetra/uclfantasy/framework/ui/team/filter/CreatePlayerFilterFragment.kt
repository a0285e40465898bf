package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

fun RecyclerView.snapToPosition(
    snapHelper: SnapHelper,
    position: Int,
) {
    layoutManager?.let { lm ->
        var view = lm.findViewByPosition(position)
        // A position outside the laid-out range has no view. Scroll there first, then look again,
        // and return if it is still not laid out.
        if (view == null) {
            lm.scrollToPosition(position)
            view = lm.findViewByPosition(position)
            if (view == null) return
        }

        // The snap helper's array holds the x offset, then the y offset.
        snapHelper.calculateDistanceToFinalSnap(lm, view)?.let { distances ->
            if (distances[0] != 0 || distances[1] != 0) {
                // Scroll by the remaining distance to the snap target
                m0(distances[0], distances[1], false)
            }
        }
    }
}
