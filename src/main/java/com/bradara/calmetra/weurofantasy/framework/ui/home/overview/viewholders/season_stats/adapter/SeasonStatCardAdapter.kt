/*
 * Turns a list of SeasonStats into carousel cards. Each new card inflates the parent stats layout.
 * It gets a SeasonStatsCardViewHolder built with the store, matchDay, recycled view pool, track
 * and screenParams given to this adapter. On bind, the holder gets the current listener and then
 * loads the item at that position; seasonStatsItemComparator drives list diffing.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders.season_stats.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.weurofantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemStatsCarouselParentLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.OverviewClickListener
import com.bradara.calmetra.weurofantasy.framework.ui.home.overview.item_comparator.seasonStatsItemComparator
import com.bradara.calmetra.weurofantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder

class SeasonStatCardAdapter(
    private val store: Store,
    private val matchDay: Int,
    private val viewPool: RecyclerView.RecycledViewPool,
    private val track: Track,
    private val screenParams: Bundle
) :
    ListAdapter<SeasonStats, SeasonStatsCardViewHolder>(seasonStatsItemComparator) {
    var listener: OverviewClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonStatsCardViewHolder {
        return SeasonStatsCardViewHolder(
            WeurofantasyItemStatsCarouselParentLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), store, matchDay, viewPool, track, screenParams
        )
    }

    override fun onBindViewHolder(holder: SeasonStatsCardViewHolder, position: Int) {
        // A null listener leaves any listener the holder already had, so set listener before items
        // bind if row and show-more clicks are to reach it.
        listener?.let { holder.listener = it }
        holder.load(getItem(position))
    }
}
