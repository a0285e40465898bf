/*
 * Tells RecyclerView's DiffUtil how to match, compare and partially rebind player rows built from
 * PlayerUiState.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.adapter

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

import com.bradara.calmetra.weurofantasy.framework.ui.team.PlayerUiState

val PlayerUiStateComparator: DiffUtil.ItemCallback<PlayerUiState> = object : DiffUtil.ItemCallback<PlayerUiState>() {

    override fun areItemsTheSame(
        oldItem: PlayerUiState,
        newItem: PlayerUiState
    ): Boolean {
        // Rows count as the same item when their player ids match, so a player whose other state
        // changes is updated in place rather than removed and re-added.
        return oldItem.player.id == newItem.player.id
    }

    override fun areContentsTheSame(
        oldItem: PlayerUiState,
        newItem: PlayerUiState
    ): Boolean {
        // Uses PlayerUiState's equals, so any differing property marks the row as changed.
        return oldItem == newItem
    }

    // Every changed row always gets all five values from the new state, not only those that
    // differ, so binding code can read any key from the Bundle.
    override fun getChangePayload(
        oldItem: PlayerUiState,
        newItem: PlayerUiState
    ): Any = bundleOf(
        "player" to newItem.player,
        "isSelected" to newItem.isSelected,
        "isRecoverable" to newItem.isRecoverable,
        "sortByColData" to newItem.sortByColData,
        "isDisabled" to newItem.isDisabled
    )

}
