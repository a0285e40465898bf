package com.bradara.calmetra.uclfantasy.framework.ui.transferpointsummary

import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummaryPlayer

/**
 * One swapped pair; pointsDeducted is 0 when free, else -4.
 */
data class PlayerInOut(
    val playerIn: TransferSummaryPlayer,
    val playerOut: TransferSummaryPlayer,
    val pointsDeducted: Int,
    val isFree: Boolean,
    val freeLabel: String,
    val ptsLabel: String
)
