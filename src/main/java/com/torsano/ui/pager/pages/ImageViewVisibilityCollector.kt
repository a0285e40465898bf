/*
 * Shows or hides the image page's content view, and does nothing once the binding is null.
 */
package com.torsano.ui.pager.pages

import android.view.View

class ImageViewVisibilityCollector(private val pager: StoryImagePageFragment) {
    fun emit(visible: Boolean) {
        val view = pager.binding?.contentView
        if (view != null) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
