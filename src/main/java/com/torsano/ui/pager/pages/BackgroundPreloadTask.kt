/*
 * Hands the page's background URL, its view model and its ad flag to the video preloader; a page
 * with no background passes an empty URL.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.preloading.VideoPreloader

class BackgroundPreloadTask(private val pageViewModel: PageViewModel) {
    suspend operator fun invoke() {
        val videoPreloadService = pageViewModel.videoPreloadService
        val page = pageViewModel.page
        val url = page.background?.url ?: ""
        (videoPreloadService as VideoPreloader).preload(url, pageViewModel, page.isAd)
    }
}
