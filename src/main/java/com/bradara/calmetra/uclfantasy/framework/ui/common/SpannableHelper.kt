/*
 * Turns a string into a SpannableString whose first occurrence of linkText is clickable, colored
 * and optionally underlined. The text itself is never changed, whether or not a link is found.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

fun String.toLinkSpannable(
    linkText: String,
    underline: Boolean,
    @ColorInt color: Int,
    clickCallback: () -> Unit
): SpannableString {
    val spannable = SpannableString(this)

    try {
        // Only the first match is linked. For "Read terms" and "terms", start is 5 and end is 10.
        // With no match, start is -1 and no span is set.
        val start = this.indexOf(linkText)
        val end = start + linkText.length
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // This is set after super so that the flag overrides ClickableSpan's default
                    // underline.
                    ds.isUnderlineText = underline
                }

                override fun onClick(widget: View) {
                    clickCallback.invoke()
                }
            },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } catch (e: Exception) {
    }

    return spannable
}
