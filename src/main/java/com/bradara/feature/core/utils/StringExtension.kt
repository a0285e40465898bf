/*
 * Capitalizes a string's first character with the app locale and converts HTML strings to
 * spannable or plain text. The HTML-to-spannable path builds an HtmlToSpannedConverter with a
 * default colour resource. htmlToTrimmedText instead goes through toSpanned and then strips
 * trailing line breaks and whitespace.
 */
package com.bradara.feature.core.utils

import android.content.Context
import android.text.SpannableStringBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.utils.htmlformat.HtmlToSpannedConverter
import com.bradara.feature.core.utils.htmlformat.toSpanned

fun String.capitalizeFirstLetter(): String {
    return if (isNotEmpty()) {
        this[0].let { c ->
            val result = if (c.isLowerCase()) {
                // Uppercasing can yield more than one character: 'ß' gives "SS", which the next
                // branch turns into "Ss".
                c.toString().uppercase(LanguageHelper.locale).let { uppc ->
                    if (uppc.length > 1) {
                        if (c != 'ŉ') { // U+0149 keeps its full uppercase form
                            uppc[0] + uppc.substring(1).lowercase()
                        } else {
                            uppc
                        }
                    } else {
                        // When the locale adds nothing over the root-locale uppercase, title case
                        // is used, so 'ǆ' becomes 'ǅ' and not 'Ǆ'; locale-specific results, such
                        // as Turkish 'i' to 'İ', are kept.
                        if (uppc == c.toString().uppercase()) {
                            Character.toTitleCase(c).toString()
                        } else {
                            uppc
                        }
                    }
                }
            } else {
                c.toString()
            }
            result + substring(1)
        }
    } else {
        this
    }
}

fun String.htmlToSpannable(context: Context, urlStyle: UrlStyle): SpannableStringBuilder {
    return this.htmlToSpannableWithOptions(context, urlStyle)
}

fun String.htmlToSpannableWithOptions(
    context: Context,
    style: UrlStyle,
    color: Int = R.color.neutrals_mono_00,
    keepTrailing: Boolean = true
): SpannableStringBuilder {
    val spanner = HtmlToSpannedConverter(context, this, color, style)
    return spanner.parseToSpanned(keepTrailing)
}

fun String.htmlToTrimmedText(): String {
    // Converts the Html string to spanned text, drops a trailing line feed and trims the result.
    val implementedSpanned = toSpanned()
    val builder = SpannableStringBuilder(implementedSpanned)
    // The emptiness check keeps last() from throwing on empty text.
    if (builder.isNotEmpty() && builder.last() == '\n') {
        builder.delete(builder.length - 1, builder.length)
    }
    return builder.toString().trim()
}
