/*
 * Provides DiffUtil callbacks for matchday rows and player swap pairs, matching items by id and
 * treating them as unchanged only when data-class equality holds.
 */
@file:JvmName("MDTransferUiModelKt")

package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

import androidx.recyclerview.widget.DiffUtil

val MDTransferUiModelComparator = object : DiffUtil.ItemCallback<MDTransferUiModel>() {
    override fun areItemsTheSame(oldItem: MDTransferUiModel, newItem: MDTransferUiModel): Boolean {
        // Matchday is the row identity, so a row with the same matchday is updated in place rather
        // than removed and re-added.
        return oldItem.matchDay == newItem.matchDay
    }

    override fun areContentsTheSame(oldItem: MDTransferUiModel, newItem: MDTransferUiModel): Boolean {
        // Data-class equality compares every constructor field, including the labels and the
        // player list.
        return oldItem == newItem
    }
}

val PlayerInOutComparator = object : DiffUtil.ItemCallback<PlayerInOut>() {
    override fun areItemsTheSame(oldItem: PlayerInOut, newItem: PlayerInOut): Boolean {
        // A pair counts as the same item if either the incoming or the outgoing player id matches,
        // so changing only one side keeps the row.
        return oldItem.playerIn.playerId == newItem.playerIn.playerId ||
                oldItem.playerOut.playerId == newItem.playerOut.playerId
    }

    override fun areContentsTheSame(oldItem: PlayerInOut, newItem: PlayerInOut): Boolean {
        return oldItem == newItem
    }
}
