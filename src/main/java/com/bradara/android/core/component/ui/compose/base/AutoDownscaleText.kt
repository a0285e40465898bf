package com.bradara.android.core.component.ui.compose.base

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AutoDownscaleText(
    modifier: Modifier = Modifier,
    text: String,
    scale: Float? = null,
    textAlign: TextAlign = TextAlign.Start,
    style: TextStyle,
    maxLines: Int,
    color: Color,
    minTextSize: TextUnit = UefaTheme.sizes.font.xs,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Keyed on style and text, so a different style or text starts again from the given style.
    val mergedStyle = remember(style, text) { mutableStateOf(style) }
    // Starts false and is handed to AutoSizeTextCallback, so an oversized first layout is never
    // drawn.
    val readyToDraw = remember(style, text) { mutableStateOf(false) }
    // When no scale is given, 0.95 is used.
    val defaultScale = scale ?: 0.95f
    // A zero-width space after each hyphen allows line breaks there
    val eligibleText = remember(text) { text.replace("-", "-\u200B") }
    // Nothing is drawn until readyToDraw is set
    val onDrawTextCallback = remember<ContentDrawScope.() -> Unit>(readyToDraw) {
        { if (readyToDraw.value) drawContent() }
    }
    val composeViewModifier = modifier.drawWithContent(onDrawTextCallback)
    val currentMergedStyle by mergedStyle
    // Rebuilt when the scale, minimum size, readyToDraw or mergedStyle objects change.
    val onTextLayoutCallback = remember(defaultScale, minTextSize, readyToDraw, mergedStyle) {
        AutoSizeTextCallback(defaultScale, minTextSize, readyToDraw, mergedStyle)
    }
    // The text laid out is eligibleText, so measurement includes the inserted zero-width spaces.
    Text(
        text = eligibleText,
        modifier = composeViewModifier,
        textAlign = textAlign,
        color = color,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayoutCallback,
        style = currentMergedStyle
    )
}
