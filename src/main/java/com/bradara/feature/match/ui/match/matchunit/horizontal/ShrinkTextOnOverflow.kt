/*
 * Shrinks style's font by a tenth when a layout overflows its height, but only while that font is
 * larger than referenceStyle's. The smaller copy is reported through onStyleChanged.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

data class ShrinkTextOnOverflow(
    private val style: TextStyle,
    private val referenceStyle: TextStyle,
    private val onStyleChanged: (TextStyle) -> Unit,
) : (TextLayoutResult) -> Unit {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Example: if each new style is passed back in, 20sp against a 16sp reference goes to 18,
        // then 16.2, then 14.58, and stops there.
        val canOverflow = style.fontSize > referenceStyle.fontSize
        if (canOverflow && textLayoutResult.didOverflowHeight) {
            // Shrink the font by 10% while it is still larger than the reference style
            onStyleChanged(
                style.copy(
                    fontSize = style.fontSize * 0.9
                )
            )
        }
    }
}
