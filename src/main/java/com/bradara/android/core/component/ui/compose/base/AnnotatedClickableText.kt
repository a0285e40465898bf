/*
 * Builds one annotated string of plain text, then a styled link, then an optional period, and
 * shows it as text that responds to taps.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun AnnotatedClickableText(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String,
    textStyle: SpanStyle,
    linkStyle: SpanStyle,
    paragraphStyle: ParagraphStyle? = null,
    style: TextStyle = UefaTheme.typography.s_130_SystemSemi,
    onLinkClicked: () -> Unit,
    showPeriod: Boolean = true,
) {
    val annotatedString = buildAnnotatedString {
        withStyle(style = textStyle) {
            // Only the part before the first match of linkText is kept. For text "Read the terms"
            // and linkText "terms", this gives "Read the ", and any text after the match is
            // dropped.
            append(text.substringBefore(linkText))
        }
        pushStyle(linkStyle)
        append(linkText)
        pop()
        if (showPeriod) {
            pushStyle(textStyle)
            append(".")
            pop()
        }
        // At this point length covers everything appended, so the paragraph style spans the whole
        // string.
        paragraphStyle?.let { addStyle(it, 0, length) }
    }
    // onClick ignores the tapped offset, so a tap anywhere in the text calls onLinkClicked, not
    // just a tap on the link.
    ClickableText(
        text = annotatedString,
        style = style,
        modifier = modifier,
        onClick = { onLinkClicked() }
    )
}
