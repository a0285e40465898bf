/*
 * Draws the focus frame. Whatever size its parent asks for, it measures exactly 2 dp larger on
 * each side, so it overhangs the view it covers. The second constructor also sets a background
 * drawable.
 */
package com.torsano.ui.util

import android.content.Context
import android.view.View

class FocusOverlayView : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, backgroundRes: Int) : super(context) {
        setBackgroundResource(backgroundRes)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val margin = (2 * resources.displayMetrics.density).toInt()
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec) + margin * 2
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec) + margin * 2
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }
}
