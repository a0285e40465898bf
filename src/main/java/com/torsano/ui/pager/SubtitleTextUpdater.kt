/*
 * Sets the caption text on the fragment's binding and reapplies the theme's subtitle style; it
 * does nothing while the binding is null.
 */
package com.torsano.ui.pager

import com.torsano.ui.common.TextViewStyler

class SubtitleTextUpdater(private val viewModel: StoryFragment) {
    suspend operator fun invoke(text: String) {
        viewModel.binding?.captionText?.apply {
            this.text = text
            TextViewStyler.applyStyle(this, viewModel.uiTheme.pager.subtitleStyle)
        }
    }
}
