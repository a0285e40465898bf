/*
 * Places annotation markers along a progress bar in pixel coordinates. Each marker's width is
 * measured: text with a shared Paint, drawables at 24dp, and 8 px for any other type. Its start is
 * set in proportion to offset / progressDuration and aligned by horizontalPosition. A forward pass
 * then pushes overlapping markers right, and a backward pass pulls them left so they stay inside
 * the bar. The result is a list of (left, right) pairs in input order. The lazy Paint is
 * object-wide state and is reset before each text measurement.
 */
package com.alletec.doris.custom.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue

import com.alletec.doris.custom.ui.entity.annotation.Annotation

import kotlin.math.roundToInt

internal object AnnotationMarkerUtils {

    var defaultIndex = -1
    private val textMarkerPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * Overlaps are resolved only between neighbours in list order, so the layout assumes
     * annotations arrive ordered by position.
     */
    fun calcAnnotationMarkersPosition(
        context: Context,
        annotations: List<Annotation>,
        progressBarRect: Rect,
        max: Long,
        progressDuration: Long
    ): ArrayList<Pair<Float, Float>> {
        val drawXList = ArrayList<Triple<Annotation, Float, Float>>()
        // Starting at -MAX_VALUE means the first marker is never pushed.
        var lastAvailableNextPosRectSize = -Float.MAX_VALUE
        var index = 0

        // Left to right: push a marker right when it overlaps the previous one.
        while (index < annotations.size) {
            val annotation = annotations[index]
            val markerWidth = measureMarkerWidth(annotation, context)
            var drawOffsetX = calcMarkerOffset(
                annotation,
                context,
                progressBarRect,
                max,
                progressDuration,
                markerWidth
            )
            // Example: the previous marker ends at 120 and this one wants 110 with width 30, so it
            // moves to 120. If the bar's right edge is 140, it is clamped to 110 and the backward
            // pass settles the overlap. coerceIn throws if the marker is wider than the bar.
            if (lastAvailableNextPosRectSize > drawOffsetX) {
                drawOffsetX =
                    lastAvailableNextPosRectSize.coerceIn(
                        progressBarRect.left.toFloat(),
                        progressBarRect.right.toFloat() - markerWidth
                    )
            }
            lastAvailableNextPosRectSize = drawOffsetX + markerWidth
            drawXList.add(Triple(annotation, drawOffsetX, lastAvailableNextPosRectSize))
            ++index
        }

        val progressBarLeftPixelPosition = progressBarRect.left
        val progressBarRightPixelPosition = progressBarRect.right.toFloat()
        val result = ArrayList<Pair<Float, Float>>()
        // Right to left: pull markers back so none overlaps the one after it.
        drawXList.reverse()
        // MAX_VALUE means the last marker keeps its forward-pass position.
        var prevMarkerRightPixelPosition: Float = Float.MAX_VALUE
        for (drawXListItem in drawXList) {
            val markerLeftPixelPosition = drawXListItem.second
            val markerRightPixelPosition = drawXListItem.third
            var adjustedRightPixelPosition = markerRightPixelPosition

            // Example: the following marker starts at 140 and this one spans 120 to 150, so its
            // right edge moves to 140 and its left to 110. The minimum keeps its left edge at or
            // after the bar's left edge.
            if (markerRightPixelPosition > prevMarkerRightPixelPosition) {
                adjustedRightPixelPosition = prevMarkerRightPixelPosition.coerceIn(
                    minimumValue = markerRightPixelPosition - markerLeftPixelPosition + progressBarLeftPixelPosition,
                    maximumValue = progressBarRightPixelPosition
                )
            }
            // This now holds this marker's adjusted left edge, which the marker before it must end
            // at or before.
            prevMarkerRightPixelPosition =
                adjustedRightPixelPosition - (markerRightPixelPosition - markerLeftPixelPosition)

            // Inserting at index 0 undoes the reversal, so the output order matches the input.
            result.add(
                0,
                Pair(prevMarkerRightPixelPosition, adjustedRightPixelPosition)
            )
        }

        return result
    }

    fun calcMarkerOffset(
        annotation: Annotation,
        context: Context,
        progressBarRect: Rect,
        max: Long,
        progressDuration: Long,
        markerWidth: Int
    ): Float {

        // Example: bar width 1000, offset 30000 and duration 120000 give 250 px. With CENTER and
        // width 40 the start becomes 230.
        var markerPositionStart = progressBarRect.width()
            .toFloat() * annotation.offset / progressDuration.toFloat()

        // START places the marker wholly left of its point, and END wholly right of it.
        markerPositionStart -= when (annotation.horizontalPosition) {
            Annotation.HorizontalPosition.CENTER -> markerWidth / 2.0f
            Annotation.HorizontalPosition.START -> markerWidth.toFloat()
            Annotation.HorizontalPosition.END -> 0.0f
        }

        // Clamping keeps the whole marker inside the bar before shifting by the bar's left edge.
        return (progressBarRect.left + markerPositionStart.coerceIn(
            0.0f,
            progressBarRect.width().toFloat() - markerWidth
        ))
    }

    /**
     * The size is always 16sp converted with the display metrics, whatever the annotation, and
     * then rounded to whole pixels.
     */
    fun getTextSizePx(annotation: Annotation, context: Context) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        ).roundToInt()

    fun measureMarkerWidth(annotation: Annotation, context: Context): Int =
        when (annotation.type) {
            Annotation.Type.TEXT -> {
                // Resetting clears settings left by the previous measurement before size and bold
                // typeface are applied.
                textMarkerPaint.reset()
                textMarkerPaint.textSize = getTextSizePx(annotation, context).toFloat()
                textMarkerPaint.typeface = Typeface.create(
                    Typeface.DEFAULT,
                    Typeface.BOLD
                )
                // Null text measures as an empty string, giving width 0.
                textMarkerPaint.measureText(annotation.text.orEmpty()).roundToInt()
            }
            Annotation.Type.DRAWABLE -> {
                ScreenUtils.dpToPx(context, 24.0f)
            }
            else -> 8
        }
}
