/*
 * Binds a player row that shows a nested, horizontally listed set of stats. The adapter is created
 * once per holder. Its click callback reads the playerUiState field when the click happens, so it
 * always reports whichever player is currently bound. clear drops that state, after which taps on
 * stats do nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import androidx.recyclerview.widget.RecyclerView

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerRevampedBinding
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats.PlayerStatsRowAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState

class PlayerStatsItemViewHolder(
    private val binding: UclfantasyItemPlayerRevampedBinding,
    private val itemClickListener: ItemClickListener,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
) : RecyclerView.ViewHolder(binding.root) {
    private var playerUiState: PlayerUiState? = null

    /**
     * If no state is bound, before bind or after clear, a tap is ignored.
     */
    private val itemClickCallback: () -> Unit = {
        playerUiState?.let { itemClickListener.onPlayerRowClick(it) }
    }

    private val adapter = PlayerStatsRowAdapter(itemClickCallback)

    init {
        binding.rvPlayerStats.adapter = adapter
        // Sharing a pool lets the nested stats lists in different rows reuse each other's item
        // views.
        binding.rvPlayerStats.setRecycledViewPool(recycledViewPool)
        binding.rvPlayerStats.adapter = adapter
    }

    fun bind(playerUiState: PlayerUiState) {
        this.playerUiState = playerUiState
        binding.root.handleBackgroundState(playerUiState)
        adapter.submitList(playerUiState.statsDats)
    }

    fun clear() {
        playerUiState = null
    }
}
