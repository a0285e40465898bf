/*
 * When invoked, sets each TextView's size in pixels to its stored factor times baseTextSize;
 * factor 1.5 with base 12 gives 18 px.
 */
package com.torsano.ui.customviews

import android.util.TypedValue
import android.widget.TextView

internal class TextScaleAction(
    private val textSizeByView: LinkedHashMap<TextView, Number>,
    private val baseTextSize: Int
) : Function0<Unit> {
    override fun invoke() {
        textSizeByView.forEach { entry ->
            val textSize = (entry.value.toFloat() * baseTextSize)
            entry.key.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
