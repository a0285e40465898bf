/*
 * Tracks whether the user is dragging a RecyclerView by writing into a boolean holder shared with
 * other code.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class HideKeyboardScrollListener(private val isUserDragging: Ref.BooleanRef): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // True only while dragging; idle and settling both reset it to false.
        isUserDragging.element = newState == RecyclerView.SCROLL_STATE_DRAGGING
    }
}
