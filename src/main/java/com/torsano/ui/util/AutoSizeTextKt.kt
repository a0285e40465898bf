/*
 * Draws text of at most two lines and fits it to its box by scaling the style down until nothing
 * overflows. The measure callback, the scaledStyle state read by Text and the canDraw flag read by
 * VisibilityDrawModifier all go to one TextFitSearchJob, which LaunchedEffect runs.
 */
package com.torsano.ui.util

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font size, line height and letter spacing all scale by one factor so the proportions stay fixed;
 * for example, scale 0.5 turns 20.sp into 10.sp.
 */
fun scaleTextStyle(style: TextStyle, scale: Float) = style.copy(
    fontSize = style.fontSize * scale,
    lineHeight = style.lineHeight * scale,
    letterSpacing = style.letterSpacing * scale
)

@Composable
fun AutoSizeText(
    text: String,
    style: TextStyle,
    textAlign: TextAlign,
    modifier: Modifier,
    fontSize: TextUnit
) {
    val minFontSize = 1.sp
    val measurer = rememberTextMeasurer()
    val ltr = LocalLayoutDirection.current
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed only on text, so new text resets the style to unscaled and the draw flag to false.
    val scaledStyle = remember(text) { mutableStateOf(style) }
    val canDraw = remember(text) { mutableStateOf(false) }
    // A new canDraw state object, which new text brings, gives a new draw modifier bound to it.
    val drawText = remember(canDraw) { VisibilityDrawModifier(canDraw) }

    BoxWithConstraints(
        modifier = modifier.drawWithContent(drawText)
    ) {
        // Measures with the box's own constraints and the same two-line limit as the Text below,
        // so a size that fits here fits when rendered. True when the text overflows the box.
        val measure = { scale: Float ->
            measurer.measure(
                text = AnnotatedString(text),
                style = scaleTextStyle(style, scale),
                softWrap = true,
                maxLines = 2,
                constraints = constraints,
                layoutDirection = ltr,
                density = density,
                fontFamilyResolver = fontFamilyResolver
            ).hasVisualOverflow
        }
        val fontSizeSearchJob = remember(style, minFontSize, measure, scaledStyle, canDraw) {
            TextFitSearchJob(
                style = style,
                minFontSize = minFontSize,
                measure = measure,
                scaledStyle = scaledStyle,
                canDraw = canDraw
            )
        }
        // Runs the search again when the text or the job changes, and cancels the previous run.
        LaunchedEffect(text, fontSizeSearchJob) { fontSizeSearchJob.search() }
        // Reading scaledStyle.value here recomposes the Text whenever the search writes a new
        // style.
        Text(text, textAlign = textAlign, maxLines = 2, style = scaledStyle.value)
    }
}
