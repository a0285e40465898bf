/*
 * Builds standard banner AdViews and same-sized placeholder views from the activity context, and
 * tears banners down when done.
 */
package com.bradara.calmetra.uclfantasy.framework.helper.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.px

import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.FragmentScoped

import javax.inject.Inject

/**
 * Fragment-scoped, so each fragment gets its own helper bound to the host activity's context.
 */
@FragmentScoped
class AdViewHelper
@Inject
constructor(
    @ActivityContext
    private val context: Context,
) {
    fun createBannerAd(adUnitId: String): AdView =
        AdView(context).apply {
            // A fresh view id lets the banner be placed and found in layouts without clashing with
            // existing ids.
            id = View.generateViewId()
            setAdSize(AdSize.BANNER)
            setAdUnitId(adUnitId)
        }

    // Placeholder sized 350 by 50 through px, the same proportions as the standard banner.
    fun createBannerPlaceholderView(): View =
        View(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    350.px,
                    50.px,
                )
        }

    // Swaps in an empty listener before destroy so late ad callbacks no longer reach earlier
    // handlers; a null view only logs.
    fun clear(view: AdView?) {
        view
            ?.apply {
                setAdListener(
                    object : AdListener() {},
                )
            }?.destroy()
        Logger.i("clear: ads cleared")
    }

    companion object {
        private const val TAG = "AdViewHelper"
    }
}
