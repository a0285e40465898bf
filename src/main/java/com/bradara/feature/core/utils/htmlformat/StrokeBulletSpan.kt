/*
 * Draws a filled round bullet in a paragraph's leading margin and reserves horizontal room for it.
 * drawLeadingMargin swaps the paint to the bullet color and fill style only while drawing, then
 * restores both so the text keeps its own paint. On hardware-accelerated canvases a circle path
 * centred at the origin is built once, cached in bulletPath, and drawn after translating the
 * canvas.
 */
package com.bradara.feature.core.utils.htmlformat

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Leading margin span that draws a filled bullet of the given radius and color
 * next to the first line of the spanned text.
 */
class StrokeBulletSpan(
    private val gapWidth: Int,
    private val radius: Int,
    private val color: Int,
) : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Only the line where this span starts gets a bullet, so wrapped lines are just indented;
        // text must be Spanned or the cast throws.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color
            paint.color = color
            paint.style = Paint.Style.FILL
            // With a layout, the bullet centre sits two radii above that line's baseline; without
            // one, it is centred between top and bottom.
            val yPosition = if (layout != null) {
                layout.getLineBaseline(layout.getLineForOffset(start)) - radius * 2f
            } else {
                (top + bottom) / 2f
            }

            // dir is the paragraph direction, so in right-to-left text the offset runs the other
            // way; with x=0, dir=1, radius=4 the centre lands at 9.
            val x2 = x + dir * radius + 5f // Slight margin
            if (canvas.isHardwareAccelerated) {
                if (bulletPath == null) {
                    bulletPath = Path().apply {
                        addCircle(0f, 0f, radius.toFloat(), Path.Direction.CW)
                    }
                }

                canvas.save()
                canvas.translate(x2, yPosition)
                bulletPath?.let { canvas.drawPath(it, paint) }
                canvas.restore()
            } else {
                canvas.drawCircle(x2, yPosition, radius.toFloat(), paint)
            }
            paint.color = oldColor
            paint.style = style
        }
    }

    /**
     * The same width is used for every line, e.g. radius 4 and gap 8 give 16 px.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 2 * radius + gapWidth
    }

    private var bulletPath: Path? = null
}
