/*
 * Turns an HTML string into styled Android text by acting as the SAX content handler for a TagSoup
 * parser. parseToSpanned starts the parse. While it runs, startElement drops zero-length marker
 * objects at the current end of the output builder, characters appends whitespace-collapsed text,
 * and endElement finds the latest marker of the matching kind and swaps it for real spans covering
 * everything appended since. Block tags keep each block on its own line, and after parsing,
 * paragraph spans are trimmed to line boundaries and given the paragraph flag. Accepted links are
 * recorded in the shared linkTexts map.
 */
package com.bradara.feature.core.utils.htmlformat

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.ParagraphStyle
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.utils.LegacyFont
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import java.io.IOException
import java.io.StringReader
import java.util.regex.Pattern
import org.ccil.cowan.tagsoup.HTMLSchema
import org.ccil.cowan.tagsoup.Parser
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.InputSource
import org.xml.sax.Locator
import org.xml.sax.SAXException
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException

/**
 * Dimensions and typefaces are read from context once at construction; bulletColor is used only
 * for bullets and urlStyle only for links.
 */
class HtmlToSpannedConverter internal constructor(
    context: Context,
    private val source: String?,
    private val bulletColor: Int,
    private val urlStyle: UrlStyle
) : ContentHandler {

    /**
     * Collects all appended text and spans during the parse; parseToSpanned returns this same
     * builder.
     */
    private var output = SpannableStringBuilder()

    private val parser = Parser()
    /**
     * Pixel sizes from resources; the radius is halved when it is passed to either bullet span.
     */
    private val bulletPadding = context.resources.getDimensionPixelSize(R.dimen.bullet_span_padding)
    private val bulletRadius = context.resources.getDimensionPixelSize(R.dimen.bullet_span_radius)
    private val strokeBulletBorder = context.resources.getDimensionPixelSize(R.dimen.stroke_bullet_span_border)
    /**
     * Bold and italic tags and headings are drawn with these typefaces rather than with style
     * spans.
     */
    private val boldTypeface = LegacyFont.ROBOTO_MEDIUM.typeface(context)
    private val italicTypeface = LegacyFont.ROBOTO_ITALIC.typeface(context)

    /**
     * Wraps the checked SAX configuration exceptions, so construction fails with an unchecked
     * exception instead.
     */
    init {
        try {
            parser.setProperty(Parser.schemaProperty, schema)
        } catch (e: SAXNotRecognizedException) {
            throw RuntimeException(e)
        } catch (e: SAXNotSupportedException) {
            throw RuntimeException(e)
        }

    }

    fun parseToSpanned(trimTrailingNewline: Boolean): SpannableStringBuilder {
        // The handler must be attached before parse, because the parser reports every tag and text
        // run to it.
        parser.contentHandler = this
        try {
            // Parse failures are rethrown as unchecked exceptions.
            parser.parse(InputSource(StringReader(source)))
        } catch (e: IOException) {
            throw RuntimeException(e)
        } catch (e: SAXException) {
            throw RuntimeException(e)
        }

        // Alignment and bullet spans are paragraph styles; during parsing they are set with
        // EXCLUSIVE_EXCLUSIVE and only get their final paragraph flag here.
        val paragraphs = output.getSpans(0, output.length, ParagraphStyle::class.java)

        for (paragraph in paragraphs) {

            val start = output.getSpanStart(paragraph)
            var end = output.getSpanEnd(paragraph)
            // Example: a span over "Hi\n\n" has end 4; the characters at 3 and 2 are both
            // newlines, so end becomes 3 and the span still ends right after a newline.
            val next = end - 2

            if (next >= 0 && output.get(end - 1) == '\n' && output.get(next) == '\n') {
                end--
            }

            // A block that received no text would leave a zero-length span, so it is removed
            // instead.
            if (end == start) {
                output.removeSpan(paragraph)
            } else {
                // SPAN_PARAGRAPH spans must start and end at line boundaries, which the newlines
                // added by startBlock and finishBlock provide.
                output.setSpan(paragraph, start, end, Spannable.SPAN_PARAGRAPH)
            }
        }

        // Removes only one newline, so "Hi\n\n" becomes "Hi\n".
        if (trimTrailingNewline) {
            if (output.isNotEmpty() && output[output.length - 1] == '\n') {
                output = output.delete(output.length - 1, output.length)
            }
        }

        return output
    }

    /**
     * Locator, document and prefix-mapping events carry nothing the output needs, so these
     * handlers do nothing.
     */
    override fun setDocumentLocator(locator: Locator) {

    }

    @Throws(SAXException::class)
    override fun startDocument() {

    }

    @Throws(SAXException::class)
    override fun endDocument() {

    }

    @Throws(SAXException::class)
    override fun startPrefixMapping(prefix: String, uri: String) {

    }

    @Throws(SAXException::class)
    override fun endPrefixMapping(prefix: String) {

    }

    @Throws(SAXException::class)
    override fun startElement(uri: String, localName: String, qName: String, attrs: Attributes) {
        // Opening tags only start blocks or place marks; the real spans are created when the
        // matching closing tag arrives.
        when {
            localName.equals("br", ignoreCase = true) -> {
                // line breaks are appended in endElement
            }
            // A paragraph starts on a new line and may open a strikethrough from its style
            // attribute.
            localName.equals("p", ignoreCase = true) -> {
                startBlock(output, attrs)
                applyTextDecoration(output, attrs)
            }
            localName.equals("ul", ignoreCase = true) -> startBlock(output, attrs)
            // The Bullet mark is placed after startBlock's newline, so the bullet covers only this
            // item's line.
            localName.equals("li", ignoreCase = true) -> {
                startBlock(output, attrs)
                val mark = Bullet()
                val len = output.length
                output.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
                applyTextDecoration(output, attrs)
            }
            localName.equals("div", ignoreCase = true) -> startBlock(output, attrs)
            localName.equals("span", ignoreCase = true) -> applyTextDecoration(output, attrs)
            localName.equals("strong", ignoreCase = true) -> startSpan(output, Bold())
            localName.equals("b", ignoreCase = true) -> startSpan(output, Bold())
            localName.equals("em", ignoreCase = true) -> startSpan(output, Italic())
            localName.equals("cite", ignoreCase = true) -> startSpan(output, Italic())
            localName.equals("dfn", ignoreCase = true) -> startSpan(output, Italic())
            localName.equals("i", ignoreCase = true) -> startSpan(output, Italic())
            localName.equals("big", ignoreCase = true) -> startSpan(output, Big())
            localName.equals("small", ignoreCase = true) -> startSpan(output, Small())
            // Without a face attribute no Font mark is placed.
            localName.equals("font", ignoreCase = true) -> {
                val font = attrs.getValue("", "face")
                if (!TextUtils.isEmpty(font)) {
                    startSpan(output, Font(font))
                }
            }
            localName.equals("tt", ignoreCase = true) -> startSpan(output, Monospace())
            // Without an href no Href mark is placed, so the closing tag makes no link.
            localName.equals("a", ignoreCase = true) -> {
                val href = attrs.getValue("", "href")
                if (!TextUtils.isEmpty(href)) {
                    startSpan(output, Href(href))
                }
            }
            localName.equals("u", ignoreCase = true) -> startSpan(output, Underline())
            localName.equals("del", ignoreCase = true) -> startSpan(output, Strikethrough())
            localName.equals("s", ignoreCase = true) -> startSpan(output, Strikethrough())
            localName.equals("strike", ignoreCase = true) -> startSpan(output, Strikethrough())
            localName.equals("sup", ignoreCase = true) -> startSpan(output, Super())
            localName.equals("sub", ignoreCase = true) -> startSpan(output, Sub())
            // Matches h1 to h6 in either case; the level is the digit minus one, so h1 gives 0 and
            // h6 gives 5, which index headingScales.
            localName.length == 2
                    && Character.toLowerCase(localName[0]) == 'h'
                    && localName[1] >= '1' && localName[1] <= '6' -> {
                val level = localName[1] - '1'
                startBlock(output, attrs)
                startSpan(output, Heading(level))
            }
        }
    }

    /**
     * Each closing tag looks up the latest mark of its kind and replaces it with the real span or
     * spans; a tag with no open mark changes nothing.
     */
    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        when {
            // br is handled on close, so both <br> and <br/> give exactly one newline.
            localName.equals("br", ignoreCase = true) -> output.append('\n')
            localName.equals("p", ignoreCase = true) -> {
                // Closes any strikethrough opened from this paragraph's style before the block
                // ends.
                applyInlineStyles(output)
                finishBlock(output)
            }
            localName.equals(
                    "ul",
                    ignoreCase = true
            ) -> finishBlock(output)
            // finishBlock runs first, so the bullet span covers the item's text plus its trailing
            // newline and ends at a line boundary.
            localName.equals("li", ignoreCase = true) -> {
                applyInlineStyles(output)
                finishBlock(output)

                // From API 28 the platform BulletSpan accepts a radius; older releases use
                // StrokeBulletSpan, which takes the same values in a different order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getLastSpan(output, Bullet::class.java)?.let {
                        setSpanFromMark(
                            output,
                            it,
                            BulletSpan(bulletPadding, bulletColor, bulletRadius / 2)
                        )
                    }
                } else {
                    getLastSpan(output, Bullet::class.java)?.let {
                        setSpanFromMark(
                            output,
                            it,
                            StrokeBulletSpan(bulletPadding, bulletRadius / 2, bulletColor)
                        )
                    }
                }
            }
            localName.equals(
                    "div",
                    ignoreCase = true
            ) -> finishBlock(output)
            localName.equals(
                    "span",
                    ignoreCase = true
            ) -> applyInlineStyles(output)
            // Bold tags use the medium Roboto typeface through CalligraphyTypefaceSpan rather than
            // a StyleSpan.
            localName.equals(
                    "strong",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Bold::class.java, CalligraphyTypefaceSpan(boldTypeface))
            localName.equals(
                    "b",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Bold::class.java, CalligraphyTypefaceSpan(boldTypeface))
            localName.equals(
                    "em",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Italic::class.java, CalligraphyTypefaceSpan(italicTypeface))
            localName.equals(
                    "cite",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Italic::class.java, CalligraphyTypefaceSpan(italicTypeface))
            localName.equals(
                    "dfn",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Italic::class.java, CalligraphyTypefaceSpan(italicTypeface))
            localName.equals(
                    "i",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Italic::class.java, CalligraphyTypefaceSpan(italicTypeface))
            // big scales text to 1.25 times and small to 0.8 times the surrounding size.
            localName.equals(
                    "big",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Big::class.java, RelativeSizeSpan(1.25f))
            localName.equals(
                    "small",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Small::class.java, RelativeSizeSpan(0.8f))
            // The face string is passed to TypefaceSpan as a font family name.
            localName.equals("font", ignoreCase = true) -> {
                val font = getLastSpan(output, Font::class.java)
                if (font != null) {
                    setSpanFromMark(
                        output,
                        font,
                        TypefaceSpan(font.face)
                    )
                }
                val foreground = getLastSpan(output, Foreground::class.java)
                if (foreground != null) {
                    setSpanFromMark(
                        output,
                        foreground,
                        ForegroundColorSpan(0)
                    )
                }
            }
            localName.equals(
                    "tt",
                    ignoreCase = true
            ) -> setCharacterStyle(output, Monospace::class.java, TypefaceSpan("monospace"))
            localName.equals("a", ignoreCase = true) -> {
                val href = getLastSpan(output, Href::class.java)
                val bold = getLastSpan(output, Bold::class.java)
                if (href != null) {
                    // Blacklisted links get no span and are not recorded in linkTexts.
                    href.href.takeIf { !BlacklistedUrls.isBlacklisted(it) }?.let { validHref ->
                        val text = output.subSequence(output.getSpanStart(href), output.length).toString()
                        // The key is the URL and the value is the visible text since the tag
                        // opened; a repeated URL overwrites the earlier text but keeps its first
                        // position in the linked map.
                        linkTexts[validHref] = text
                        setSpanFromMark(
                            output, href,
                            ColoredUrlSpan(validHref, urlStyle)
                        )
                    }
                }
            }
            localName.equals("u", ignoreCase = true) -> setCharacterStyle(output, Underline::class.java, UnderlineSpan())
            localName.equals("del", ignoreCase = true) -> setCharacterStyle(output, Strikethrough::class.java, StrikethroughSpan())
            localName.equals("s", ignoreCase = true) -> setCharacterStyle(output, Strikethrough::class.java, StrikethroughSpan())
            localName.equals("strike", ignoreCase = true) -> setCharacterStyle(output, Strikethrough::class.java, StrikethroughSpan())
            localName.equals("sup", ignoreCase = true) -> setCharacterStyle(output, Super::class.java, SuperscriptSpan())
            localName.equals("sub", ignoreCase = true) -> setCharacterStyle(output, Sub::class.java, SubscriptSpan())
            localName.length == 2
                    && Character.toLowerCase(localName[0]) == 'h'
                    && localName[1] >= '1' && localName[1] <= '6' -> {
                val heading = getLastSpan(output, Heading::class.java)
                if (heading != null) {
                    // For example, h2 has level 1, so its text is scaled to 1.4 times.
                    val scale =
                        headingScales[heading.level]
                    setSpanFromMark(
                        output, heading,
                        RelativeSizeSpan(scale),
                        CalligraphyTypefaceSpan(boldTypeface)
                    )
                }
                // The size and typeface spans are set before finishBlock appends the newline, so
                // they cover only the heading text.
                finishBlock(output)
            }
        }
    }

    @Throws(SAXException::class)
    override fun characters(ch: CharArray, start: Int, length: Int) {
        // Collapses runs of spaces and newlines into one space. Example: with output ending in
        // "a", the input " \n b" appends " b", because the first space follows 'a' and the next
        // two follow that space. Only ' ' and '\n' are collapsed; tabs and carriage returns pass
        // through unchanged.
        val sb = StringBuilder()

        /*
         * Ignore whitespace that immediately follows other whitespace;
         * newlines count as spaces.
         */

        for (i in 0 until length) {
            val c = ch[i + start]

            if (c == ' ' || c == '\n') {
                val len: Int
                val pred: Char
                len = sb.length

                // At the start of a run the previous character is the last one already in the
                // output; empty output counts as a newline, so leading whitespace is dropped.
                pred = if (len == 0) {
                    val len2 = output.length

                    if (len2 == 0) {
                        '\n'
                    } else {
                        output[len2 - 1]
                    }
                } else {
                    sb[len - 1]
                }

                if (pred == ' ' || pred == '\n') {
                    continue
                }

                // Each kept space or newline is written as a single space.
                sb.append(' ')
            } else {
                sb.append(c)
            }
        }

        output.append(sb)
    }

    /**
     * Ignorable whitespace, processing instructions and skipped entities add nothing to the
     * output.
     */
    @Throws(SAXException::class)
    override fun ignorableWhitespace(ch: CharArray, start: Int, length: Int) {

    }

    @Throws(SAXException::class)
    override fun processingInstruction(target: String, data: String) {

    }

    @Throws(SAXException::class)
    override fun skippedEntity(name: String) {

    }

    /**
     * Marker types: instances are placed as zero-length spans where a tag opens, and only their
     * class and fields are read when it closes.
     */
    private class Bullet

    private class Font(val face: String)

    private class Href(val href: String)

    /**
     * level is zero-based, so h1 gives 0.
     */
    private class Heading(val level: Int)

    private class Newline

    private class Background

    private class Foreground

    private class Blockquote

    private class Alignment(val alignment: Layout.Alignment)

    private class Underline

    private class Bold

    private class Italic

    private class Big

    private class Small

    private class Monospace

    private class Strikethrough

    private class Super

    private class Sub

    /**
     * Shared by every instance, so linkTexts accumulates across conversions; this class only ever
     * adds to it.
     */
    companion object {
        val linkTexts = linkedMapOf<String ,String>()
        private val schema = HTMLSchema()
        /**
         * Indexed by heading level, from 1.5 for h1 down to 1 for h6.
         */
        private val headingScales = floatArrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f)
        /**
         * Matches text-align at the start of the style or after whitespace; the captured value
         * stops at a word boundary, so "text-align: center;" yields "center".
         */
        private val textAlignPattern = Pattern
            .compile("(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b")
        /**
         * For example, "text-decoration: line-through;" yields "line-through".
         */
        private val textDecorationPattern = Pattern
            .compile("(?:\\s+|\\A)text-decoration\\s*:\\s*(\\S*)\\b")

        /**
         * Puts the block on a fresh line, places a Newline mark, and places an Alignment mark if
         * the style attribute sets a supported text-align value.
         */
        private fun startBlock(text: Editable, attributes: Attributes) {
            appendNewlines(text)
            startSpan(text, Newline())

            val style = attributes.getValue("", "style")

            if (style != null) {
                val m = textAlignPattern.matcher(style)
                if (m.find()) {
                    val alignment = m.group(1)
                    // Only start, center and end are mapped; other values such as left place no
                    // Alignment mark.
                    if (alignment.equals(
                            "start",
                            ignoreCase = true
                    )) {
                        startSpan(
                                text,
                                Alignment(Layout.Alignment.ALIGN_NORMAL)
                        )
                    } else if (alignment.equals(
                                    "center",
                                    ignoreCase = true
                            )) {
                        startSpan(
                                text,
                                Alignment(Layout.Alignment.ALIGN_CENTER)
                        )
                    } else if (alignment.equals(
                                    "end",
                                    ignoreCase = true
                            )) {
                        startSpan(
                                text,
                                Alignment(Layout.Alignment.ALIGN_OPPOSITE)
                        )
                    }
                }
            }
        }

        /**
         * Only blocks that opened with a Newline mark add a trailing newline; an open Alignment
         * mark becomes an AlignmentSpan from where it was placed.
         */
        private fun finishBlock(text: Editable) {
            val newline = getLastSpan(text, Newline::class.java)
            if (newline != null) {
                appendNewlines(text)
                text.removeSpan(newline)
            }

            val alignment = getLastSpan(text, Alignment::class.java)

            if (alignment != null) {
                setSpanFromMark(
                        text, alignment,
                        AlignmentSpan.Standard(alignment.alignment)
                )
            }
        }

        /**
         * Makes sure non-empty text ends in a newline: the loop counts the trailing newlines, and
         * the range newlines until 1 runs once only when that count is 0. "ab" gets "\n", while
         * "ab\n" and "ab\n\n" stay as they are.
         */
        private fun appendNewlines(text: Editable) {
            val len = text.length

            if (len == 0) {
                return
            }

            var newlines: Int

            newlines = 0
            while (newlines < len && text[len - 1 - newlines] == '\n') {
                newlines++
            }

            for (i in newlines until 1) {
                text.append("\n")
            }
        }

        /**
         * Closes the latest strikethrough, background and foreground marks; each span runs from
         * its mark to the current end.
         */
        private fun applyInlineStyles(text: Editable) {
            // first check if text has a strike through style and apply it if it does
            val strike = getLastSpan(text, Strikethrough::class.java)
            if (strike != null) {
                setSpanFromMark(
                        text, strike,
                        StrikethroughSpan()
                )
            }

            // set a background colour span if there is a background mark
            val background = getLastSpan(text, Background::class.java)
            if (background != null) {
                setSpanFromMark(
                        text, background, BackgroundColorSpan(
                        0
                )
                )
            }

            // set a foreground colour span if there is a foreground mark
            val foreground = getLastSpan(text, Foreground::class.java)
            if (foreground != null) {
                setSpanFromMark(
                        text, foreground, ForegroundColorSpan(
                        0
                )
                )
            }

        }

        /**
         * Only a line-through value opens a strikethrough mark; applyInlineStyles closes it when
         * the p, li or span ends.
         */
        private fun applyTextDecoration(output: Editable, attributes: Attributes) {
            val style = attributes.getValue("", "style")
            if (style != null) {
                val m = textDecorationPattern.matcher(style)
                if (m.find() && m.group(1).equals("line-through", ignoreCase = true)) {
                    startSpan(output, Strikethrough())
                }
            }
        }

        /**
         * Returns the last span of the given kind, or null if there is none.
         */
        private fun <T> getLastSpan(text: Spanned, kind: Class<T>): T? {
            val objs = text.getSpans(0, text.length, kind)

            return if (objs.isEmpty()) {
                null
            } else objs[objs.size - 1]
        }

        /**
         * Replaces the mark with each given span from the mark's start to the current end. The
         * mark is removed even when nothing was appended, and in that case no span is set, so
         * empty ranges never carry styles.
         */
        private fun setSpanFromMark(text: Spannable, mark: Any?, vararg spans: Any) {
            val where = text.getSpanStart(mark)
            text.removeSpan(mark)
            val len = text.length

            if (where != len) {
                for (span in spans) {
                    text.setSpan(span, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        /**
         * The zero-length SPAN_MARK_MARK span stays at this offset as text is appended after it,
         * so its start later tells where the tag opened.
         */
        private fun startSpan(text: Editable, o: Any) {
            val len = text.length
            text.setSpan(o, len, len, Spannable.SPAN_MARK_MARK)
        }

        /**
         * Does nothing when no mark of the tag class is open, for example on a stray closing tag.
         */
        private fun setCharacterStyle(
            text: Editable,
            tag: Class<*>,
            characterStyle: CharacterStyle
        ) {
            val tag1 = getLastSpan(text, tag)
            if (tag1 != null) {
                setSpanFromMark(
                        text, tag1, characterStyle
                )
            }
        }
    }
}
