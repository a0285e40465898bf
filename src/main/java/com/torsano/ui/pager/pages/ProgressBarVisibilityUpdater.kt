/*
 * Shows the content progress bar while loading and otherwise sets it to GONE, so a hidden bar
 * takes no layout space.
 */
package com.torsano.ui.pager.pages

import android.view.View

class ProgressBarVisibilityUpdater(private val fragment: StoryNativeAdFragment) {
    suspend operator fun invoke(isLoading: Boolean) {
        val storytellerContentProgressBar = fragment.binding.storytellerContentProgressBar
        storytellerContentProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
