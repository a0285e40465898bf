package com.bradara.calmetra.uclfantasy.framework.ui.transferhistory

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
