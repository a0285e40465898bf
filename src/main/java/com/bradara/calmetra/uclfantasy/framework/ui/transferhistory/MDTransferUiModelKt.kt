/*
 * Defines DiffUtil callbacks for the matchday rows and the player swaps. DiffUtil pairs old and
 * new entries through areItemsTheSame, then calls data-class equality to decide whether to rebind.
 */
@file:JvmName("MDTransferUiModelKt")

package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import androidx.recyclerview.widget.DiffUtil

val MDTransferUiModelComparator: DiffUtil.ItemCallback<MDTransferUiModel> = object : DiffUtil.ItemCallback<MDTransferUiModel>() {
    override fun areContentsTheSame(oldItem: MDTransferUiModel, newItem: MDTransferUiModel): Boolean =
            oldItem == newItem
    // Rows are matched by matchDay alone, so an edited row for the same matchday is updated in
    // place.
    override fun areItemsTheSame(oldItem: MDTransferUiModel, newItem: MDTransferUiModel): Boolean =
            oldItem.matchDay == newItem.matchDay
}
val PlayerInOutComparator: DiffUtil.ItemCallback<PlayerInOut> = object : DiffUtil.ItemCallback<PlayerInOut>() {
    override fun areContentsTheSame(oldItem: PlayerInOut, newItem: PlayerInOut): Boolean =
            oldItem == newItem
    override fun areItemsTheSame(oldItem: PlayerInOut, newItem: PlayerInOut): Boolean =
            oldItem.playerIn.playerId  == newItem.playerIn.playerId  || oldItem.playerOut.playerId == newItem.playerOut.playerId
}
