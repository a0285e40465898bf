/*
 * Hands taps on URL spans in a TextView to a supplied callback instead of the default link
 * handling.
 */
package com.bradara.feature.core.utils

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalLinkMovementMethod(private val onClickListener: (Context, String) -> Unit) :
    LinkMovementMethod() {
    companion object {
        public var instance: InternalLinkMovementMethod? = null
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only the finger-up event is intercepted; down, move and cancel events keep the base
        // behaviour.
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts view coordinates to layout coordinates. For example, a tap at x=120 with 16 px
        // of left padding and no scroll lands at layout x=104.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val links = buffer.getSpans(off, off, URLSpan::class.java)
        // When spans overlap, the first one returned is used and the event is consumed.
        if (links.isNotEmpty()) {
            val url = links[0].url
            val context = widget.context
            onClickListener.invoke(context, url)
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
