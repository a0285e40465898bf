/*
 * Adapter delegate that renders sponsor bar rows in a list adapter. It claims SponsorBarViewModel
 * items, SponsorBarViewModelTeaser items and FeedItemTeaser items of type PRESENTED_BY. It
 * inflates presented_by_item and wraps it in a PresentedByViewHolder. On bind it chooses what to
 * pass to setSponsor from the item's runtime type.
 */
package com.bradara.android.core.ui.feeditemdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.ui.base.PresentedByViewHolder
import com.bradara.android.core.ui.view.sponsor.SponsorBarView
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModel
import com.bradara.android.core.ui.view.sponsor.SponsorBarViewModelTeaser
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme

class PresentedByDelegate<T> constructor(private val theme: Theme) : AbsListItemAdapterDelegate<T, T, PresentedByViewHolder>() {
    /**
     * Any item matching none of these three cases is left for the adapter's other delegates.
     */
    override fun isForViewType(item: T & Any, items: MutableList<T>, position: Int) =
        item is SponsorBarViewModel || item is SponsorBarViewModelTeaser || (item is FeedItemTeaser && item.type == FeedItemTeaser.Type.PRESENTED_BY)

    override fun onCreateViewHolder(parent: ViewGroup): PresentedByViewHolder {
        // The layout's root view must be a SponsorBarView, or this cast throws ClassCastException.
        val view = LayoutInflater.from (parent.context).inflate(
                R.layout.presented_by_item,
                parent,
                false
        ) as SponsorBarView

        return PresentedByViewHolder(view)
    }

    override fun onBindViewHolder(item: T & Any, viewHolder: PresentedByViewHolder, payloads: MutableList<Any>) {
        viewHolder.sponsorBarView.run {
            if (item is SponsorBarViewModel) {
                setSponsor(item)
            } else if (item is SponsorBarViewModelTeaser) {
                setSponsor(null)
            } else if (item is FeedItemTeaser) {
                // The cast throws ClassCastException when a PRESENTED_BY teaser carries any other
                // teaser type.
                val sponsorModel = item.teaser as SponsorBarViewModelTeaser
            }
        }
    }
}
