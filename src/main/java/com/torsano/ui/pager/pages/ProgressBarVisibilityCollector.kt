/*
 * Shows the fragment's content progress bar while the collected value is true. When it is false,
 * the bar is set to GONE, which also removes it from layout.
 */
package com.torsano.ui.pager.pages

import android.view.View

internal class ProgressBarVisibilityCollector(
    private val holder: StoryBannerAdFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val progressView = this.holder.binding!!.storytellerContentProgressBar
        // binding!! throws without a view.
        progressView.visibility = if (value) View.VISIBLE else View.GONE
    }
}
