/*
 * Holds one transfer swap: the players moved in and out, the points deducted, a free flag, and
 * display labels.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.transferhistory

import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummaryPlayer

data class PlayerInOut(
    val playerIn: TransferSummaryPlayer,
    val playerOut: TransferSummaryPlayer,
    val pointsDeducted: Int,
    val pointsDeductedPtsPt: String,
    val isFree: Boolean,
    val freeLabel: String,
    val ptsLabel: String
)
