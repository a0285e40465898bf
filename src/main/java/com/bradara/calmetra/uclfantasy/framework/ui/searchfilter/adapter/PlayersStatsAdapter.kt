/*
 * Shows paged PlayerUiState rows as stats list items. Every holder gets the click listener and the
 * one RecycledViewPool this adapter owns. The pool's caps are keyed by the StatsType ids that
 * PlayerStatsRowAdapter returns as cell view types. Holders are cleared before each bind and on
 * recycle. Any holder still found by position when the adapter detaches is also cleared.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBinding
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.PlayerStatsItemViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats.StatsType
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.PlayerUiStateComparator

class PlayersStatsAdapter(private val itemClickListener: ItemClickListener) : PagingDataAdapter<PlayerUiState, PlayerStatsItemViewHolder>(PlayerUiStateComparator) {

    /**
     * There is one pool per adapter instance, shared by all its holders. It keeps up to 30 spare
     * DEFAULT cells and 10 of each other type.
     */
    private val recyclerViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(StatsType.DEFAULT.typeId, 30)
        // then all other put only 10 views
        setMaxRecycledViews(StatsType.STAR.typeId, 10)
        setMaxRecycledViews(StatsType.TEAM.typeId, 10)
        setMaxRecycledViews(StatsType.PRICE.typeId, 10)
        setMaxRecycledViews(StatsType.PERCENT.typeId, 10)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // findViewHolderForAdapterPosition returns null for positions with no attached holder, so
        // those positions are skipped.
        for (j in 0..itemCount) {
            recyclerView.findViewHolderForAdapterPosition(j)?.let {
                (it as? PlayerStatsItemViewHolder)?.clear()
            }
        }
    }
    override fun onBindViewHolder(holder: PlayerStatsItemViewHolder, position: Int) {
        // Clearing first means a null placeholder item shows an empty row instead of the previous
        // player's stats.
        holder.clear()
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerStatsItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = UclfantasyItemPlayerRevampedBinding.inflate(inflater, parent, false)
        return PlayerStatsItemViewHolder(binding, itemClickListener, recyclerViewPool)
    }

    override fun onViewRecycled(holder: PlayerStatsItemViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }
}
