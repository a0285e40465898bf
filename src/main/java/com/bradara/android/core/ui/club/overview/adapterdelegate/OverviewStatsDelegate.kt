/*
 * Binds OVERVIEW_STATS feed items to an OverviewStatsHolder. onCreateViewHolder inflates
 * club_overview_key_stats and builds its binding by hand. onBindViewHolder passes the item, the
 * theme and the click callback to displayFeedItemTeaser on each bind.
 */
package com.bradara.android.core.ui.club.overview.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.ClubOverviewKeyStatsBinding
import com.bradara.android.core.ui.club.overview.viewholder.OverviewStatsHolder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme

class OverviewStatsDelegate(
    private val theme: Theme,
    private val onClick: (data: Any?) -> Unit
) : AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, OverviewStatsHolder>() {
    override fun isForViewType(
        item: FeedItemTeaser,
        items: MutableList<FeedItemTeaser>,
        position: Int
    ): Boolean {
        return FeedItemTeaser.Type.OVERVIEW_STATS == item.type
    }

    override fun onCreateViewHolder(parent: ViewGroup): OverviewStatsHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.club_overview_key_stats, parent, false)
        // The binding is built from the inflated root twice, once cast to ComposeView. The
        // layout's root must therefore be a ComposeView, or the cast throws ClassCastException.
        return OverviewStatsHolder(
            ClubOverviewKeyStatsBinding(
                inflatedView as ComposeView,
                inflatedView
            ), theme
        )
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: OverviewStatsHolder,
        payloads: MutableList<Any>
    ) {
        // The theme and onClick go to the holder on every bind, not only when it is created.
        // Payloads are ignored.
        viewHolder.displayFeedItemTeaser(
            item,
            theme,
            onClick
        )
    }
}
