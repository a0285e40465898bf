/*
 * Applies a line height taken from a TextView's textAppearance style after ViewPump inflates the
 * view. intercept lets the chain inflate first, then getTextAppearanceAttr reads the style id from
 * the XML attributes, and a dimension from that style becomes the view's line height. Non-text
 * views, and views without a context or attributes, pass through unchanged.
 */
package com.bradara.feature.core.panenka

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

class TextAppearanceInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InflateResult {

        // The chain must inflate first so the view exists to be changed; every path returns this
        // same result.
        val inflateResult = chain.proceed(chain.request())
        val view = inflateResult.view
        val context = view?.context ?: return inflateResult
        val attrs = inflateResult.attrs ?: return inflateResult

        if (view is TextView) {
            @StyleRes val textAppearanceAttr = getTextAppearanceAttr(context, attrs)
            // -1 means the XML set no textAppearance, so no style is read.
            val textAppearance = if (textAppearanceAttr != -1) {
                context.obtainStyledAttributes(
                    textAppearanceAttr,
                    androidx.appcompat.R.styleable.TextAppearance,
                )
            } else {
                null
            }
            val textLineHeight = textAppearance?.getDimensionPixelSize(
                19,
                -1,
            )
            textAppearance?.recycle()
            if (textLineHeight != null && textLineHeight != -1) {
                // API 28 added TextView.setLineHeight; below that only AppCompatTextView offers
                // it, so a plain TextView on older versions keeps its line height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    view.lineHeight = textLineHeight
                } else if (view is AppCompatTextView) {
                    view.setLineHeight(textLineHeight)
                }
            }
        }

        return inflateResult
    }

    @SuppressLint("PrivateResource")
    @StyleRes
    private fun getTextAppearanceAttr(
        context: Context,
        attrs: AttributeSet,
    ): Int {
        val textAppearanceAttrs = intArrayOf(android.R.attr.textAppearance)
        val typedArray = context.obtainStyledAttributes(attrs, textAppearanceAttrs)
        // -1 is the sentinel that intercept checks before it reads the style.
        val textAppearance = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        return textAppearance
    }

}
