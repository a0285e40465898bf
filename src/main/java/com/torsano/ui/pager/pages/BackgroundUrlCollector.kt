package com.torsano.ui.pager.pages

class BackgroundUrlCollector(
    val viewModel: PageViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isVideoActive: Boolean) {
        // Only an active video page exposes its background URL
        if (!isVideoActive || !viewModel.page.isVideo()) {
            viewModel.pageIdSignal.value = null
            return
        }

        // A video page without a background also publishes null.
        val bgUrl = viewModel.page.background?.url
        viewModel.pageIdSignal.value = bgUrl
    }
}
