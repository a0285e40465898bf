/*
 * Shows a banner ad inside a card of the overview list, with a placeholder in the ad frame until
 * the ad loads or if loading fails. The AdView is created once per binding and kept in bannerAd
 * across rebinds. When the holder detaches, the ad is released and dropped so the next load builds
 * a new one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemBannerAdsBinding
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.helper.ads.load as loadBannerAd
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder

class BannerAdsViewHolder(private val binding: UclfantasyItemBannerAdsBinding, private val adViewHelper: AdViewHelper) : BaseCardsViewHolder<Card>(binding.root) {
    private var data: Card.AdBanner? = null
    private var bannerAd: AdView? = null
    private val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        gravity = Gravity.CENTER
    }
    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemBannerAdsBinding {
            return UclfantasyItemBannerAdsBinding.inflate(layoutInflater,
                parent,
                false)
        }
    }

    override fun load(data: Card) {
        // Throws ClassCastException if a card of any other kind is bound here.
        this.data = data as Card.AdBanner
        load()
    }

    fun load() {
        showPlaceholder()
        // Reuses the ad already held. With a null adUnitId no ad is made, and the placeholder
        // stays.
        bannerAd = bannerAd ?: data?.adUnitId?.let {
            adViewHelper.createBannerAd(it)
        }
        bannerAd?.loadBannerAd(this::onBannerAdLoaded, this::showPlaceholder)
    }

    override fun onRecycled() {

    }

    private fun onBannerAdLoaded(ad: AdView) {
        // The frame is emptied first so the placeholder is swapped out for the ad rather than
        // shown beside it.
        binding.flAdRoot.removeAllViews()
        binding.flAdRoot.addView(bannerAd, params)
    }

    private fun showPlaceholder() {
        binding.flAdRoot.removeAllViews()
        binding.flAdRoot.addView(adViewHelper.createBannerPlaceholderView())
    }

    override fun onDetached() {
        clear()
    }

    private fun clear() {
        try {
            adViewHelper.clear(bannerAd)
            binding.flAdRoot.removeAllViews()
            bannerAd = null
        } catch (e: Exception){
        }
    }
}
