/*
 * Success callback that tells the pager this page loaded, then flags the background as loaded.
 */
package com.torsano.ui.pager.pages

import coil.request.SuccessResult

fun ListenFeedCollector.OnImageLoadSuccess(): (SuccessResult) -> Unit = {
    pagerViewModel.onPageLoaded(viewModel.pageId)
    viewModel.isBackgroundLoaded.value = true
}
