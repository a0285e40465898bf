/*
 * Collects playing state: true marks videoStarted on the story view model; false after a start on
 * a native-ad page sets adImpressionSent once.
 */
package com.torsano.ui.pager.pages

class NativeAdVideoCollector(
    private val fragment: StoryNativeAdFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isNowPlaying: Boolean) {
        val ad = fragment.nativeAd
        // Only a non-null ad that is not a video is skipped; with no ad, tracking still runs.
        if (ad != null) {
            if (!ad.isVideo()) {
                return
            }
        }
        if (isNowPlaying) {
            fragment.storyViewModel.value.videoStarted = true
        } else {
            val viewModel = fragment.storyViewModel.value
            if (viewModel.page.isNativeAd() && viewModel.videoStarted && !viewModel.adImpressionSent) {
                viewModel.adImpressionSent = true
            }
        }
    }
}
