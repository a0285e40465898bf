package com.bradara.calmetra.uclfantasy.business.domain.summary.transfer

/**
 * The user's transfers, one entry per match day.
 */
data class TransferSummary(
    val summaryHistory: List<MDTransferSummary>
)
