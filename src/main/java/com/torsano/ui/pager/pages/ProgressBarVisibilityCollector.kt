package com.torsano.ui.pager.pages

internal class ProgressBarVisibilityCollector(
    private val holder: StoryBannerAdFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        val progressView = this.holder.binding!!.storytellerContentProgressBar
        // 0 is View.VISIBLE and 8 is View.GONE; binding!! throws without a view.
        progressView.visibility = if (value) 0 else 8
    }
}
