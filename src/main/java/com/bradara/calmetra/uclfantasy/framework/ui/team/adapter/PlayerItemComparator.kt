/*
 * Drives DiffUtil for player rows: rows match by player id, count as changed when their states are
 * unequal, and pass the new state's fields as a Bundle payload so a partial rebind can skip a full
 * one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.adapter

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState

val PlayerUiStateComparator = object : DiffUtil.ItemCallback<PlayerUiState>() {
    override fun areItemsTheSame(oldItem: PlayerUiState, newItem: PlayerUiState): Boolean {
        return oldItem.player.id == newItem.player.id
    }

    // DiffUtil asks for this only when ids match but contents differ; all five fields of the new
    // state are packed whichever one changed, so a receiver needs no old state.
    override fun getChangePayload(oldItem: PlayerUiState, newItem: PlayerUiState): Any? {
        return bundleOf(
            "player" to newItem.player,
            "isSelected" to newItem.isSelected,
            "isRecoverable" to newItem.isRecoverable,
            "sortByColData" to newItem.sortByColData,
            "isDisabled" to newItem.isDisabled
        )
    }

    override fun areContentsTheSame(oldItem: PlayerUiState, newItem: PlayerUiState): Boolean {
        // NOTE: Data class provides equality check implicitly
        return oldItem == newItem
    }
}
