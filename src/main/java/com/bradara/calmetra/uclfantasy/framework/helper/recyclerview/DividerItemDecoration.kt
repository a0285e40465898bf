package com.bradara.calmetra.uclfantasy.framework.helper.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every row of a vertical list but the last, across the list's width
 * inside its padding (starting [insetStart] px further in), and leaves room for it below each of
 * those rows.
 */
class DividerItemDecoration(
    private val divider: Drawable,
    private val insetStart: Int = 0,
) : RecyclerView.ItemDecoration() {

    private fun hasDividerBelow(position: Int, state: RecyclerView.State) =
        position != RecyclerView.NO_POSITION && position < state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDividerBelow(parent.getChildAdapterPosition(view), state)) {
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + insetStart
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDividerBelow(parent.getChildAdapterPosition(child), state)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
