package com.bradara.android.core.component.ui.compose.base

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Text layout callback that shrinks the font size and line height by [scale] while the text
 * overflows, until it fits or reaches [minTextSize].
 */
internal class AutoSizeTextCallback(
    private val scale: Float,
    private val minTextSize: TextUnit,
    private val finished: MutableState<Boolean>,
    private val textStyleState: MutableState<TextStyle>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val didOverflowHeight = textLayoutResult.didOverflowHeight
        val didOverflowWidth = textLayoutResult.didOverflowWidth

        // Once finished is set, later overflow leaves the style alone. Nothing here resets it, so
        // shrinking runs only once.
        if ((didOverflowHeight || didOverflowWidth) && !finished.value) {
            // Reduce font size and line height by scale.
            val textSize = textStyleState.value.copy(
                fontSize = textStyleState.value.fontSize * scale,
                lineHeight = if (textStyleState.value.lineHeight.isUnspecified) {
                    textStyleState.value.lineHeight
                } else {
                    textStyleState.value.lineHeight * scale
                },
            )
            textStyleState.value = textSize

            // Check if the new text size is smaller than the minTextSize.
            if (textStyleState.value.fontSize < minTextSize) {
                // Only the font size is clamped. For example, 12.sp scaled by 0.9 gives 10.8.sp,
                // and with minTextSize 11.sp it becomes 11.sp and shrinking stops.
                textStyleState.value = textStyleState.value.copy(fontSize=minTextSize)
                finished.value = true
            }
        } else {
            // A layout that fits also ends shrinking, so a later overflow will not shrink the text
            // again.
            finished.value = true
        }
    }

}
