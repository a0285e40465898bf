/*
 * Shows paged PlayerUiState rows as name-only list items. One layout is inflated per holder, and
 * each row is bound once its page item has loaded.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerNameRevampedBinding
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.ItemClickListener
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.PlayerNameItemViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.PlayerUiStateComparator

/**
 * Rows are diffed with PlayerUiStateComparator, and each holder forwards its clicks to
 * itemClickListener.
 */
class PlayersNameAdapter(private val itemClickListener: ItemClickListener) : PagingDataAdapter<PlayerUiState, PlayerNameItemViewHolder>(PlayerUiStateComparator) {

    /**
     * getItem returns null for a placeholder whose page has not loaded. Such a holder is left
     * unbound and keeps its last content until the row is bound again.
     */
    override fun onBindViewHolder(holder: PlayerNameItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    /**
     * There is a single view type, so every holder uses the same name layout and the same
     * listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerNameItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = UclfantasyItemPlayerNameRevampedBinding.inflate(inflater, parent, false)
        return PlayerNameItemViewHolder(binding, itemClickListener)
    }

}
