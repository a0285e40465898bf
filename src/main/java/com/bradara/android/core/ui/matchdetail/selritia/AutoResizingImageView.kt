package com.bradara.android.core.ui.matchdetail.selritia

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

/**
 * A widget that displays an image in its natural aspect ratio and fills the width of its parent.
 */

class AutoResizingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable

        if (drawable != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Scales the drawable to the full measured width. For example, a 540x300 image at a
            // 1080 width gives a ratio of 2.0 and a height of 600.
            val scaleRatio = width.toFloat() / drawable.intrinsicWidth.toFloat()
            // Rounds up so a fractional height never cuts off the last row of pixels.
            val height = ceil((drawable.intrinsicHeight * scaleRatio).toDouble()).toInt()
            setMeasuredDimension(width, height)
        } else {
            // With no drawable there is no aspect ratio, so default measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
