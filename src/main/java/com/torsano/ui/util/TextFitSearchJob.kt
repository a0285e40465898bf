package com.torsano.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Finds the largest whole font size, from minFontSize up to the style's own size, at which the
 * text fits its box. measure tells whether the text overflows at a scale of the style.
 */
internal class TextFitSearchJob(
    private val style: TextStyle,
    private val minFontSize: TextUnit,
    private val measure: (Float) -> Boolean,
    private val scaledStyle: MutableState<TextStyle>,
    private val canDraw: MutableState<Boolean>,
) {
    /**
     * Binary search for the first size at which the predicate (the text overflows) holds. The
     * predicate must be false for all smaller sizes and true for all larger ones.
     */
    suspend fun search() {
        val minSize = minFontSize.value.toInt()
        val maxSize = style.fontSize.value.toInt()
        val sizes = (minSize..maxSize).toList()
        val predicate = { size: Int -> measure(size.toFloat() / maxSize) }
        var low = 0
        var high = sizes.lastIndex
        while (low <= high) {
            val mid = (low + high) / 2
            val size = sizes[mid]
            if (predicate(size)) {
                high = mid - 1
            } else {
                low = mid + 1
            }
        }
        // Takes the size just below that first size. Example: sizes 12..20 with the predicate
        // first true at 17 give 16. If the predicate holds at no size, this picks 20.
        val targetIndex = (low - 1).coerceAtLeast(0)
        val fittedSize = sizes[targetIndex]
        // Scale relative to the style's size. Example: 16 / 20 = 0.8.
        scaledStyle.value = scaleTextStyle(style, fittedSize.toFloat() / maxSize)
        canDraw.value = true
    }
}
