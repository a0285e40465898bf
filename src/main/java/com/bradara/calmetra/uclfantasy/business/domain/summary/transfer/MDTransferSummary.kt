package com.bradara.calmetra.uclfantasy.business.domain.summary.transfer

/**
 * One match day's transfers: how many were made and allowed, the points they cost, the boosters
 * in play (1 = on) and the players moved in and out, paired in order.
 */
data class MDTransferSummary(
    val deducted: Int,
    val inPlayer: List<String>,
    val isUnlimited: Int,
    val limitless: Int,
    val matchDay: Int,
    val outPlayer: List<String>,
    val playerIn: List<TransferSummaryPlayer>,
    val playerOut: List<TransferSummaryPlayer>,
    val total: Int,
    val transfersAllowed: Int,
    val wildcard: Int
)
