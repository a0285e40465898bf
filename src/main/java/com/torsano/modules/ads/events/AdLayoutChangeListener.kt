/*
 * Once the ad view has been laid out, this listener decides which mute button to show and indents
 * the ad headline past the ad badge. It detaches itself on the first layout callback and measures
 * the native ad view. From that size and the ad context, it chooses either the standalone mute
 * button or the mute buttons tied to the action button and its placeholder.
 */
package com.torsano.modules.ads.events

import android.content.Context
import android.view.View

import com.google.android.gms.ads.nativead.NativeAd
import com.torsano.domain.ads.ports.AdContext
import com.torsano.modules.ads.binding.AdView2

internal class AdLayoutChangeListener(
    private val adView: AdView2,
    private val context: Context,
    private val adContext: AdContext,
    private val muted: Boolean,
    private val muteEnabled: Boolean,
    private val nativeAd: NativeAd,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes the check run once per registration, so later layout
        // passes leave the chosen visibilities alone.
        view.removeOnLayoutChangeListener(this)

        val layoutHeight = adView.nativeAdView.height
        // The video is assumed to fill the width in a 9:16 portrait frame, so 360 px wide gives
        // 640 px tall; the CTA is 80 dp, which is 240 px at density 3.
        val videoHeight = adView.nativeAdView.width * 16f / 9f
        val ctaHeight = context.resources.displayMetrics.density * 80f
        val combinedHeight = videoHeight + ctaHeight

        // The CTA fits below the video only outside embedded clips and when video plus CTA fits
        // the layout height; for example, 640 + 240 = 880 fits a 900 px view.
        val ctaBelowVideo = (
            !adContext.isEmbeddedClips
                && combinedHeight <= layoutHeight
            )
        val showMuteButton = (
            !muted
                && muteEnabled
                && adContext.showMuteButton
            )

        if (ctaBelowVideo || adContext.clipsActionButtonFullWidth) {
            adView.storytellerAdFragmentMuteBtn.visibility =
                if (showMuteButton) View.VISIBLE
                else View.GONE
            adView.storytellerAdFragmentMuteBtnAction.visibility = View.GONE
            adView.storytellerAdFragmentMuteBtnActionPlaceholder.visibility = View.GONE
        } else {
            adView.storytellerAdFragmentMuteBtn.visibility = View.GONE
            // Each action-bound mute button changes only while its host is visible; otherwise it
            // keeps whatever visibility it already had.
            if (adView.storytellerAdFragmentActionButtonPlaceholder.visibility == View.VISIBLE) {
                adView.storytellerAdFragmentMuteBtnActionPlaceholder.visibility =
                    if (showMuteButton) View.VISIBLE
                    else View.GONE
            }
            if (adView.storytellerAdFragmentActionButton.visibility == View.VISIBLE) {
                adView.storytellerAdFragmentMuteBtnAction.visibility =
                    if (showMuteButton) View.VISIBLE
                    else View.GONE
            }
        }

        // This runs after layout, so the badge width that applyIndent reads has already been
        // measured.
        adView.storytellerAdFragmentHeaderTitle.applyIndent(
            nativeAd.headline,
            adView.storytellerAdFragmentHeaderAdBadge
        )
    }
}
