/*
 * Shows or hides the video page's refresh button; it throws if the binding is null.
 */
package com.torsano.ui.pager.pages

import android.view.View

class RefreshVisibilityCollector(private val fragment: StorytellerVideoPageFragment) {
    fun emit(visible: Boolean) {
        fragment.binding!!.refreshBtn.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
