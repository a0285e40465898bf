/*
 * Replacement span that draws its text range itself in opaque black, reporting the measured text
 * width as its size.
 */
package com.bradara.android.core.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class CircleBackgroundSpan : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val textBounds = RectF(x, top.toFloat(), x + paint.measureText(text, start, end), bottom.toFloat())

        paint.color = 0x000000
        canvas.drawCircle(textBounds.centerX(), textBounds.centerY(), 0f, paint)

        paint.color = 0xFF000000.toInt()
        // The baseline is raised by a fifth of y, e.g. y = 100 draws the text at 80.
        val yCentered = (y - y * 0.20).toFloat()
        canvas.drawText(text, start, end, x, yCentered, paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Only the width is returned, rounded to whole pixels; fm is left unchanged.
        return paint.measureText(text, start, end).roundToInt()
    }

}
