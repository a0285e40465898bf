/*
 * Adapts a list of season-stat cards for a RecyclerView, turning each SeasonStats item into a
 * SeasonStatsCardViewHolder. Every holder gets the same store, match day, shared view pool,
 * tracker and screen parameters at creation. The click listener is handed to a holder when it is
 * bound, and SeasonStatsItemComparator decides which list changes trigger a rebind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.item_comparator.SeasonStatsItemComparator
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder

class SeasonStatCardAdapter(
    private val store: Store,
    private val matchDay: Int,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val track: Track,
    private val screenParams: Bundle,
) : ListAdapter<SeasonStats, SeasonStatsCardViewHolder>(SeasonStatsItemComparator) {

    /**
     * Set by the owner after construction; a holder only picks it up on its next bind, so a
     * listener set later reaches rows once they are rebound.
     */
    var listener: OverviewClickListener? = null

    override fun onBindViewHolder(holder: SeasonStatsCardViewHolder, position: Int) {
        // When listener is null the holder keeps whatever listener it already had, because a
        // recycled holder is not cleared here.
        listener?.let { holder.listener = it }
        val statsItem = getItem(position)
        holder.load(statsItem)
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonStatsCardViewHolder {
        return SeasonStatsCardViewHolder(
            UclfantasyItemStatsCarouselParentLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            store,
            matchDay,
            viewPool,
            track,
            screenParams
        )
    }
}
