package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.FrameLayout

/**
 * The root of a story's image page (storyteller_fragment_image): a FrameLayout that keeps its
 * content at the story's 9:16 aspect, the largest such box that the given space holds.
 */
class StorytellerAspectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Width-bound when the space is taller than 9:16, else height-bound.
        val (boxWidth, boxHeight) = if (width * 16 <= height * 9) width to width * 16 / 9 else height * 9 / 16 to height
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(boxWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(boxHeight, MeasureSpec.EXACTLY)
        )
    }
}
