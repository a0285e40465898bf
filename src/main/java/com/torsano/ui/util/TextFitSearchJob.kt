package com.torsano.ui.util

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

internal class TextFitSearchJob(
    private val style: TextStyle,
    private val targetSize: Long,
    private val fitter: TextWidthMeasurer,
    private val fittedStyle: MutableState<TextStyle>,
    private val readyState: MutableState<Boolean>,
) {
    /**
     * Binary search for the first size at which the predicate holds. The predicate must be false
     * for all smaller sizes and true for all larger ones.
     */
    suspend fun search() {
        val minSize = TextUnit.c(targetSize).toInt()
        val maxSize = TextUnit.c(style.a.b).toInt()
        val sizes = (minSize..maxSize).toList()
        val predicate = FaqItemContent(
            maxSize = maxSize,
            fitter = fitter,
        )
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
        fittedStyle.value = scaleTextStyle(style, fittedSize.toFloat() / maxSize)
        readyState.value = true
    }
}
