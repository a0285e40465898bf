package com.torsano.modules.ads.events

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.torsano.modules.ads.databinding.StoryNativeAdBinding

/**
 * Indents a story ad's headline past the ad badge once the badge has been laid out
 * (NativeAdPresenter.loadAd adds it when the badge is not measured yet); it runs once.
 */
internal class HeadlineLayoutListener(
    private val binding: StoryNativeAdBinding,
    private val ad: NativeAd,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        binding.storytellerAdFragmentHeaderTitle.applyIndent(ad.headline, binding.storytellerAdFragmentHeaderAdBadge)
    }
}
