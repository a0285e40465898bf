/*
 * Renders an HTML string as styled text in a classic TextView hosted inside Compose. The HTML
 * becomes a spannable through one of two converters, and each bold style span gets a
 * BoldTypefaceSpan over the same range. Accordion content also loses its trailing newlines. That
 * text, the theme colours and a derived paragraph spacing in pixels go to HtmlTextViewFactory,
 * which builds the view.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.utils.LegacyFont
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.htmlToSpannableWithOptions
import com.bradara.feature.core.utils.htmlformat.HtmlToSpannedConverter
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.ArticleItem

/**
 * Colour, link style and text style default to UefaTheme values. maxLines defaults to
 * Int.MAX_VALUE, so the text is unlimited unless a caller caps it, and article only matters when
 * it is an AccordionItem.
 */
@Composable
internal fun HtmlText(
    modifier: Modifier,
    htmlText: String,
    color: Int = UefaTheme.colors.neutral.text01.toArgb(),
    urlStyle: UrlStyle = UefaTheme.typography.urlStyle,
    onClickLink: (Context,String?,UrlStyle) -> Unit,
    textViewStyle: TextViewStyle = TextViewStyle.fromTextStyle(
        LocalContext.current,
        UefaTheme.typography.s_150_System
    ),
    useHtmlConverter: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    article: ArticleItem? = null
) {
    val context = LocalContext.current
    val baseTextStyle = UefaTheme.typography.urlStyle

    // This is recomputed only when htmlText changes; the other inputs are read the first time a
    // given text is composed.
    val spanned = remember(htmlText) {
        // Keeps every field of the theme's link style except textColor and underlineLinks, which
        // come from the caller's urlStyle.
        val modifiedUrlStyle = baseTextStyle.copy(
            textColor = urlStyle.textColor,
            underlineLinks = urlStyle.underlineLinks,
        )

        val spannedTemp = if (!useHtmlConverter)
            htmlText.htmlToSpannableWithOptions(context, modifiedUrlStyle, color)
        else
            HtmlToSpannedConverter(context, htmlText, R.color.neutrals_mono_00, modifiedUrlStyle).parseToSpanned(true)

        // The converted text is copied into a builder so that spans can be added and characters
        // deleted below.
        val sb = SpannableStringBuilder(spannedTemp)
        val typeface = LegacyFont.ROBOTO_BOLD.typeface(context)

        // With no typeface, the bold spans are left exactly as the converter made them.
        if (typeface != null) {
            val spans = sb.getSpans(0, sb.length, StyleSpan::class.java)
                .filter { it.style == Typeface.BOLD }
            spans.forEach { span ->
                val start = sb.getSpanStart(span)
                val end = sb.getSpanEnd(span)
                // Reusing the original flags makes the new span behave like the bold span at its
                // edges.
                val flags = sb.getSpanFlags(span)
                // Skips detached spans, whose start is -1, and empty ranges such as start 5 and
                // end 5.
                if (start in 0..<end) {
                    sb.setSpan(BoldTypefaceSpan(typeface), start, end, flags)
                }
            }
        }

        if (article is AccordionItem) {
            // For example, "Score\n\n" becomes "Score". The emptiness check stops the loop when
            // the text is only newlines.
            while (sb.isNotEmpty() && sb.last() == '\n') {
                sb.delete(sb.length - 1, sb.length)
            }
        }
        sb
    }

    val bodyParagraphSpacingEm = UefaTheme.typography.s_150_SystemBold.lineHeight
    // The line height value is multiplied by the system density; for example, 20 × 3.0 gives 60
    // px.
    val paragraphSpacingPx = with(Resources.getSystem().displayMetrics) {
        bodyParagraphSpacingEm.value * density
    }
    // The view calls the latest callback, so a new lambda from the caller needs no new view.
    val currentOnClickLink = rememberUpdatedState(onClickLink)
    // Empty text, including text that was only newlines, emits no view at all.
    if (spanned.isNotEmpty()){
        // The factory builds the view once and nothing updates it, so a change to any of its
        // inputs must recreate it. TextViewStyle has no value equality and callers build a new
        // one on each call, so its values are the key, not the instance.
        key(paragraphSpacingPx, spanned, textViewStyle.fontSize, textViewStyle.typeface, textViewStyle.lineHeight, maxLines, color, urlStyle) {
            AndroidView(
                factory = HtmlTextViewFactory(paragraphSpacingPx, spanned, textViewStyle, maxLines, color, urlStyle) { linkContext, url, style -> currentOnClickLink.value(linkContext, url, style) },
                modifier = modifier
            ) {
            }
        }
    }
}
