package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.ui.bottomsheet.LoadingState2

/**
 * Loads a URL into its existing bottom-sheet page session, or opens a new
 * page when no session exists for it.
 */
class LoadSheetUrlHandler(
    private val viewModel: ClipTabViewModel
) : (String) -> Unit {

    override fun invoke(url: String) {
        // Pages are keyed by URL. With no session, openPage runs and the loading state and loadUrl
        // steps are skipped.
        val session = viewModel.pageCache.pages[url] ?: run {
            viewModel.pageCache.openPage(url)
            return
        }
        // The state is set before loadUrl. A null webView changes only the state.
        session.state.value = LoadingState2(url)
        session.webView?.loadUrl(url)
    }
}
