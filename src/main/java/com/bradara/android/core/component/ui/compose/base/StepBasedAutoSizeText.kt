/*
 * Renders one line of text that starts at fontSize and shrinks by a fixed step after each layout
 * that overflows. It ends with an ellipsis if even minFontSize does not fit.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Suppress("LongParameterList")
@Composable
internal fun StepBasedAutoSizeText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    fontSize: TextUnit,
    minFontSize: TextUnit,
    fontSizeStep: TextUnit
) {
    // Remembered without keys, so the shrunk size lasts across recompositions and a new fontSize
    // argument does not reset it.
    val textStyle = remember { mutableStateOf(fontSize) }

    BasicText(
        text = text,
        modifier = modifier,
        style = style.copy(
            color = color,
            fontSize = textStyle.value,
            textAlign = TextAlign.Start
        ),
        // On overflow the size steps down by fontSizeStep, not below minFontSize; each write lays
        // the text out again, so it shrinks until it fits. The result is always in sp.
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow) {
                val calculatedSize = textStyle.value.value - fontSizeStep.value
                // For 16sp with a 2sp step and a 12sp minimum, 16 − 2 = 14 is above 12 and gives
                // 14sp. Next, 14 − 2 = 12 is not above 12, so minFontSize is used.
                textStyle.value = if (calculatedSize > minFontSize.value) calculatedSize.sp else minFontSize
            }
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
