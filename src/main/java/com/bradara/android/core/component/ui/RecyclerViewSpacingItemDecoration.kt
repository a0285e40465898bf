package com.bradara.android.core.component.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.euro2016.R

/**
 * Leaves the list's small spacing (spacing_xs) below every item but the last, so cards of a
 * vertical list stand apart.
 */
class RecyclerViewSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.spacing_xs)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < last) spacing else 0)
    }
}
