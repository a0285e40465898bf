/*
 * Supplies the loaded banner's ad view as a view factory and ignores the Context it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.content.Context
import android.view.View
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState

internal class BannerViewFactory(private val adState: BottomBannerAdState) : (Context) -> View? {
    override fun invoke(context: Context): View? {
        // Precondition: adState is Loaded, otherwise this cast throws.
        return (adState as BottomBannerAdState.Loaded).banner.bannerAdView
    }
}
