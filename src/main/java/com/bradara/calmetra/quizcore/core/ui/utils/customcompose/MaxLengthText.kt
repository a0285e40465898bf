package com.bradara.calmetra.quizcore.core.ui.utils.customcompose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * A one-line text cut to at most maxLength characters, with an ellipsis when cut; a maxLength of
 * 0 or less leaves the text whole. textAlign places it in a wider modifier's width.
 */
@Composable
fun MaxLengthText(
    text: String,
    maxLength: Int,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    val shown = if (maxLength > 0 && text.length > maxLength) text.take(maxLength) + "…" else text
    Text(text = shown, modifier = modifier, style = style, textAlign = textAlign, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
