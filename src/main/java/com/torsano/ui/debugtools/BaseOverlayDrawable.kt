package com.torsano.ui.debugtools

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Base class for an overlay that prints a performance state to the screen.
 *
 * It handles the fundamentals of displaying text.
 */
internal abstract class BaseOverlayDrawable : Drawable() {
    /**
     * Subclasses may override these ratios; they are only read when the bounds change.
     */
    protected open val paddingRatio = 0.15f // 15% from top of screen
    protected open val startXRatio = 0.0f // X position
    private val textSizeRatio = 0.018f
    protected val textPaint: Paint
    protected var color: Int = Color.parseColor("#00FF41") // Matrix-like green
    private val shadowPaint: Paint
    protected val warningPaint: Paint
    private val paintSet: Set<Paint>
    /**
     * Stays 200 until the first bounds change replaces it.
     */
    protected var marginTop = 200f
    protected var startX = 0f // Pixels on acceptable area of screen, based on start ratio and screen width
    private var lineHeight = 0f // Height in pixels
    protected var cursorY = 0f // Line we are on

    /**
     * Quickly update bounds based on bounds changing and the start ratio we know
     */
    final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // E.g. a 1080x1920 area gives marginTop 288, startX 0 and lineHeight 34.56 with the
        // default ratios.
        val totalHeight = bounds.height()
        val totalWidth = bounds.width()
        // Set each value
        marginTop = totalHeight * paddingRatio
        startX = totalWidth * startXRatio
        lineHeight = totalHeight * textSizeRatio
        // Set the paint text size
        for (paint in paintSet) { paint.textSize = lineHeight }
    }

    /**
     * Simply draws a box behind the text and then writes the character set to the screen which will
     * line up with the box; we increment the cursor location of the line for those printings that
     * happen next.
     */
    protected fun Canvas.drawLine(text: String) {
        // Draw a box based on the current text we are print to the screen
        drawRect(startX, cursorY - lineHeight, startX + textPaint.measureText(text), cursorY, shadowPaint)
        // Draw information from the stats
        drawText(text, startX, cursorY, textPaint)
        // Move cursor
        cursorY += lineHeight
    }

    /**
     * Base init that will simply grab the typeface and create our foundational paints for text
     */
    init {
        val typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textPaint = Paint()
        textPaint.color = color
        textPaint.typeface = typeface

        // Shadow paint for readability
        shadowPaint = Paint()
        shadowPaint.color = Color.BLACK
        // 100 of 255, about 39% opaque, so content behind the text stays visible.
        shadowPaint.alpha = 100

        // Warning paint
        warningPaint = Paint()
        warningPaint.color = Color.MAGENTA
        warningPaint.typeface = typeface

        // shadowPaint is left out, so setAlpha, setColorFilter and text sizing never change the
        // background boxes.
        paintSet = setOf(
            textPaint,
            warningPaint,
        )
    }

    final override fun setAlpha(alpha: Int) {
        for (paint in paintSet) { paint.setAlpha(alpha) }
    }

    final override fun setColorFilter(colorFilter: ColorFilter?) {
        for (paint in paintSet) { paint.setColorFilter(colorFilter) }
    }

    /**
     * All these overlays are always translucent
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
