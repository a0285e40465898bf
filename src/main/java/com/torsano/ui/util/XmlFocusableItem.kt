/*
 * Wraps a classic view as a focus-ring item: click performs the view's click, the focus callbacks
 * do nothing, and equality follows the wrapped view.
 */
package com.torsano.ui.util

import android.graphics.Rect
import android.view.View

class XmlFocusableItem(val view: View) : ListItem2 {

    override fun isShownOnScreen(): Boolean {
        val r = Rect()
        // Counts as shown only when the visible rect equals the view's full size, so partly
        // clipped or scrolled-off views fail. Every ancestor View must also be shown, and the view
        // itself must be VISIBLE.
        if (view.getGlobalVisibleRect(r) && view.height == r.height() && view.width == r.width()) {
            var parent = view.parent
            while (parent is View) {
                if (!parent.isShown) return false
                parent = parent.parent
            }
            return view.visibility == View.VISIBLE
        }
        return false
    }

    override fun onFocusLost() {}

    override fun onFocusGained() {}

    override fun click() {
        view.performClick()
    }

    /**
     * Equality and hash both follow the wrapped view, so FocusNavigator.addItem rejects a second
     * wrapper of the same view and removeItem finds the item by its view.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XmlFocusableItem) return false
        return view == other.view
    }

    override fun hashCode(): Int = view.hashCode()
}
