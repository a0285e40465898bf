/*
 * Sizes a progress bar so its progress drawable keeps its aspect ratio. The width offered by the
 * parent is used as is, the height spec is ignored, and the height is scaled from the drawable's
 * intrinsic size. Without a progress drawable, ProgressBar's normal measuring applies.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class AverageGoalsProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = progressDrawable
        if (drawable != null) {
            val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            // Example: a 200 by 20 drawable in 400 px of width gives ratio 2.0 and height 40.
            // Rounding up with ceil keeps fractional heights from cutting off the last pixel row.
            val ratio = availableWidth.toFloat() / drawable.intrinsicWidth.toFloat()
            val height = ratio * drawable.intrinsicHeight.toFloat()
            setMeasuredDimension(availableWidth, Math.ceil(height.toDouble()).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
