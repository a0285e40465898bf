package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummaryPlayer

/**
 * One swap row in a matchday's transfer list. A negative pointsDeducted is highlighted.
 */
data class PlayerInOut(
    val playerIn: TransferSummaryPlayer,
    val playerOut: TransferSummaryPlayer,
    val pointsDeducted: Int,
    val pointsDeductedPtsPt: String,
    val isFree: Boolean,
    val freeLabel: String,
    val ptsLabel: String
)

/** A row is the same swap when the players in and out match; its content changes with any field. */
internal val playerInOutComparator = object : DiffUtil.ItemCallback<PlayerInOut>() {
    override fun areItemsTheSame(oldItem: PlayerInOut, newItem: PlayerInOut): Boolean =
        oldItem.playerIn.playerId == newItem.playerIn.playerId &&
            oldItem.playerOut.playerId == newItem.playerOut.playerId

    override fun areContentsTheSame(oldItem: PlayerInOut, newItem: PlayerInOut): Boolean = oldItem == newItem
}
