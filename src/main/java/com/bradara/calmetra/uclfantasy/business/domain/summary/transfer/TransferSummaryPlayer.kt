package com.bradara.calmetra.uclfantasy.business.domain.summary.transfer

/**
 * A player moved in or out by a transfer.
 */
data class TransferSummaryPlayer(
    val playerId: String,
    val playerName: String
)
