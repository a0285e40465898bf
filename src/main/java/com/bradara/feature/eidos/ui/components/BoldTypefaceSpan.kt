/*
 * A span that sets its given typeface on the paint for both drawing and measuring, so laid-out
 * widths match the drawn glyphs.
 */
package com.bradara.feature.eidos.ui.components

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class BoldTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
