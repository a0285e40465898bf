/*
 * Maps Storyteller player actions onto the banner view's lifecycle. Play and Pause resume or pause
 * it, and Finished also hides and disables it until a Restart brings it back.
 */
package com.torsano.modules.ads.bannerview

import android.view.View
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torsano.domain.ads.entities.StorytellerPlayerAction

internal class BannerPlayerActionHandler(
    private val bannerManager: BannerAdsManager,
    private val bannerAdView: AdManagerAdView
) : (StorytellerPlayerAction) -> Unit {
    override fun invoke(action: StorytellerPlayerAction) {
        when (action) {
            StorytellerPlayerAction.Play -> bannerAdView.resume()
            is StorytellerPlayerAction.Pause -> bannerAdView.pause()
            is StorytellerPlayerAction.Restart -> {
                // Restart undoes Finished step for step: resume, show, then re-enable.
                bannerAdView.resume()
                bannerAdView.setVisibility(View.VISIBLE)
                bannerAdView.setEnabled(true)
            }
            is StorytellerPlayerAction.Finished -> {
                bannerAdView.pause()
                bannerAdView.setVisibility(View.GONE)
                bannerAdView.setEnabled(false)
            }
            // Other actions leave the banner as it is.
            else -> Unit
        }
    }
}
