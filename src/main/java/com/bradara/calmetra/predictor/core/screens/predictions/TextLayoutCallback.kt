package com.bradara.calmetra.predictor.core.screens.predictions

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult

// Lowers the font by one step when the longest laid-out line holds fewer characters than initialFontSize.
internal fun shrinkTextOnOverflow(
    initialFontSize: Int,
    singleLineFont: MutableFloatState,
    result: TextLayoutResult
) {
    val paragraph = result.multiParagraph

    // Width counts characters, not pixels: a line from offset 10 to 24 counts 14.
    val width = (0 until paragraph.lineCount).maxOf { line ->
        paragraph.getLineEnd(line, false) - result.getLineStart(line)
    }
    // Example: size 20 with a 14-character longest line drops the font by 1.
    if (initialFontSize > width) singleLineFont.floatValue -= 1
}
