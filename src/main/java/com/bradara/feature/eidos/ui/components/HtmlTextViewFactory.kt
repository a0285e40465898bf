/*
 * Builds a TextView from prepared spanned text and style values when Compose's AndroidView calls
 * it with a Context. Link taps go through InternalLinkMovementMethod to the caller's callback,
 * with urlStyle appended.
 */
package com.bradara.feature.eidos.ui.components

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.widget.TextViewCompat
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.InternalLinkMovementMethod

internal class HtmlTextViewFactory(
    private val paragraphSpacingPx: Float,
    private val spanned: SpannableStringBuilder,
    private val textViewStyle: TextViewStyle,
    private val maxLines: Int,
    private val color: Int,
    private val urlStyle: UrlStyle,
    private val onClickLink: (Context, String?, UrlStyle) -> Unit
) :
    Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            // This is measured from the paint before the text size below is applied.
            val fontSpacing = paint.getFontMetricsInt(null).toFloat()

            // Adds the gap between the target spacing and the font spacing to each line; for
            // example, 60 − 19 gives 41 px extra.
            setLineSpacing(paragraphSpacingPx - fontSpacing, 1.0f)
            text = spanned
            movementMethod =
                InternalLinkMovementMethod { context, url -> onClickLink(context, url, urlStyle) }

            setTypeface(textViewStyle.typeface)
            textSize = textViewStyle.fontSize
            // Qualified to read the factory's value rather than TextView's own maxLines.
            maxLines = this@HtmlTextViewFactory.maxLines
            setTextColor(color)
            setLinkTextColor(urlStyle.textColor.toArgb())
            // Once the line limit is reached, the text is cut off with an ellipsis at the end.
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            // The style's line height is scaled by the system density and truncated; for example,
            // 24 × 2.75 gives 66 px.
            TextViewCompat.setLineHeight(this, (textViewStyle.lineHeight * Resources.getSystem().displayMetrics.density).toInt())
        }
    }

}
