/*
 * Base adapter delegate for ad rows. Each row is built as a full-width AdBannerView inside an
 * AdViewHolder, and subclasses supply item matching, binding and the banner lifecycle callbacks.
 */
package com.bradara.android.core.ui.view.ad

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.feature.core.ads.views.AdBannerView

abstract class AbsBannerAdapterDelegate<T> : AbsListItemAdapterDelegate<T, Any, AdViewHolder>(),
    AdBannerView.Lifecycle {

    final override fun onCreateViewHolder(parent: ViewGroup): AdViewHolder {
        val bannerView = AdBannerView(parent.context)
        // RecyclerView.LayoutParams are used because the banner is a direct list child; width
        // fills the list and height follows the banner content.
        bannerView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // the holder wrapping the banner is handed back to the list
        return AdViewHolder(bannerView)
    }
}
