/*
 * Handles feed items of the statistics preview type in a list adapter: isForViewType selects them,
 * onCreateViewHolder inflates the stats preview card, and onBindViewHolder paints the theme
 * background and indexes the teaser's statistics by type.
 */
package com.bradara.android.core.ui.club.overview.adapterdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.bradara.android.core.databinding.ClubOverviewStatsPreviewBinding
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.club.overview.viewholder.StatsPreviewCardViewHolder
import com.bradara.android.core.ui.club.overview.viewmodel.StatsPreviewTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.panenka.compose.Theme

class StatsPreviewDelegate(private val theme: Theme) :
    AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, StatsPreviewCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): StatsPreviewCardViewHolder {
        val binding = ClubOverviewStatsPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder also gets the binding's win/loss/draw circle layout.
        return StatsPreviewCardViewHolder(binding, binding.winLooseDrawCircleLayout)
    }

    override fun isForViewType(
        item: FeedItemTeaser,
        items: MutableList<FeedItemTeaser>,
        position: Int
    ): Boolean {
        return FeedItemTeaser.Type.STATISTICS_PREVIEW == item.type
    }

    override fun onBindViewHolder(
        item: FeedItemTeaser,
        viewHolder: StatsPreviewCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // The Compose theme colour is turned into an ARGB int for the View.
        viewHolder.itemView.setBackgroundColor(theme.colors.elevation.background.toArgb())
        // The cast throws unless the teaser is a StatsPreviewTeaser.
        val statsPreview = item.teaser as StatsPreviewTeaser
        val resources = viewHolder.itemView.context.resources
        // A LinkedHashMap keeps the statsList order; a repeated type overwrites the earlier entry,
        // and types Statistic.Type.from cannot map are dropped.
        val statsMap = LinkedHashMap<Statistic.Type, Statistic>()
        for (statistic in statsPreview.statsList) {
            Statistic.Type.from(statistic.type)?.let { statsMap[it] = statistic }
        }
    }
}
