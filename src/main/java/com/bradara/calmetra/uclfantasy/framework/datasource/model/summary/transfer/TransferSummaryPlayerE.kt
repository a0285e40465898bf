package com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer

import com.google.gson.annotations.SerializedName

/**
 * A player moved in or out, as the transfer-history feed names it.
 */
data class TransferSummaryPlayerE(
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("playerName")
    val playerName: String?
)
