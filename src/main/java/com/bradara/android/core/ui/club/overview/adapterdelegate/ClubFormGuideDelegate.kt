/*
 * Renders feed items of type TEAM_FORM_GUIDE in a list built from adapter delegates. isForViewType
 * claims those items, onCreateViewHolder inflates club_stats_formguide and wraps it in a
 * ClubFormGuideViewHolder, and onBindViewHolder hands each item to that holder. The theme given to
 * the constructor is passed to the holder both when it is created and again on every bind.
 */
package com.bradara.android.core.ui.club.overview.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.ClubStatsFormguideBinding
import com.bradara.android.core.ui.club.stats.viewholder.ClubFormGuideViewHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme

class ClubFormGuideDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, ClubFormGuideViewHolder>() {

    override fun isForViewType(
        item: FeedItemTeaser,
        items: MutableList<FeedItemTeaser>,
        position: Int
    ): Boolean {
        return FeedItemTeaser.Type.TEAM_FORM_GUIDE == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): ClubFormGuideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating with attachToRoot false gives the view the parent's layout params but leaves
        // attaching it to the RecyclerView.
        val inflatedView = inflater.inflate(
            R.layout.club_stats_formguide,
            parent, false
        )
        return ClubFormGuideViewHolder(
            ClubStatsFormguideBinding.bind(inflatedView), theme
        )
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: ClubFormGuideViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial update rebinds the whole item.
        viewHolder.bind(item, theme)
    }
}
