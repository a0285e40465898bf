/*
 * A link span whose drawn colour and underline come from a UrlStyle instead of the theme's link
 * defaults.
 */
package com.bradara.feature.core.utils.htmlformat

import android.text.TextPaint
import android.text.style.URLSpan
import androidx.compose.ui.graphics.toArgb
import com.bradara.feature.core.panenka.compose.UrlStyle

class ColoredUrlSpan(
    url: String,
    val style: UrlStyle
) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // The parent sets the theme link colour and underline first, so the next two lines replace
        // both with the UrlStyle values.
        super.updateDrawState(ds)
        ds.color = style.textColor.toArgb()
        ds.isUnderlineText = style.underlineLinks
    }
}
