/*
 * Picks the ad's platform view: the native ad view wins over the banner view, and an empty View
 * from the captured context is the fallback.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import android.view.View
import com.torsano.domain.entities.ads.AdContainer

internal class AdViewFactory(private val ad: AdContainer, private val context: Context) : (Context) -> View {
    override fun invoke(it: Context): View {
        return when {
            ad.nativeAd != null -> ad.nativeAd!!.nativeAdView
            ad.bannerAd != null -> ad.bannerAd!!.bannerAdView
            else -> View(context)
        }
    }
}
