/*
 * Parses an HTML string into styled text in the platform's compact mode, where block elements are
 * separated by single newlines.
 */
package com.bradara.feature.core.utils.htmlformat

import android.text.Html
import android.text.Spanned

fun String.toSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}
