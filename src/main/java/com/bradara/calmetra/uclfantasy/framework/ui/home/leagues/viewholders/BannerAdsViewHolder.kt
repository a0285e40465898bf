package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.viewholders

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaguesAdBannerBinding
import com.bradara.calmetra.uclfantasy.framework.helper.ads.AdViewHelper
import com.bradara.calmetra.uclfantasy.framework.helper.ads.load as loadBannerAd
import com.bradara.calmetra.uclfantasy.framework.ui.common.LeagueBaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.ClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.LeagueUiItem
import com.google.android.gms.ads.AdView

/**
 * The leagues list's banner ad, loaded as the overview's banner row loads it: a placeholder until
 * the ad loads or fails. LeagueAdapter clears it when the list is detached.
 */
class BannerAdsViewHolder(
    private val binding: UclfantasyItemLeaguesAdBannerBinding,
    private val adViewHelper: AdViewHelper
) : LeagueBaseViewHolder<LeagueUiItem, ClickListener>(binding.root) {

    private var bannerAd: AdView? = null
    private val params = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { gravity = Gravity.CENTER }

    override fun load(item: LeagueUiItem) {
        val adUnitId = (item as LeagueUiItem.AdBanner).adUnitId
        binding.flAdRoot.removeAllViews()
        binding.flAdRoot.addView(adViewHelper.createBannerPlaceholderView())
        // The AdView is reused across rebinds; a new one is made only when none exists.
        bannerAd = bannerAd ?: adViewHelper.createBannerAd(adUnitId)
        bannerAd?.loadBannerAd(::onBannerAdLoaded, ::showPlaceholder)
    }

    private fun onBannerAdLoaded(ad: AdView) {
        binding.flAdRoot.removeAllViews()
        binding.flAdRoot.addView(bannerAd, params)
    }

    private fun showPlaceholder() {
        binding.flAdRoot.removeAllViews()
        binding.flAdRoot.addView(adViewHelper.createBannerPlaceholderView())
    }

    /**
     * Releases the ad, so the next bind builds a fresh AdView. Exceptions are swallowed so
     * detaching never crashes the list.
     */
    fun clear() {
        try {
            adViewHelper.clear(bannerAd)
            binding.flAdRoot.removeAllViews()
            bannerAd = null
        } catch (e: Exception) {
        }
    }

    companion object {
        fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): UclfantasyItemLeaguesAdBannerBinding =
            UclfantasyItemLeaguesAdBannerBinding.inflate(layoutInflater, parent, false)
    }
}
