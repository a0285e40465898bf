package com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer

import com.google.gson.annotations.SerializedName

/**
 * One match day of the transfer-history feed.
 */
data class MDTransferSummaryE(
    @SerializedName("deducted")
    val deducted: Int?,
    @SerializedName("inPlayer")
    val inPlayer: List<String>?,
    @SerializedName("isUnlimited")
    val isUnlimited: Int?,
    @SerializedName("limitless")
    val limitless: Int?,
    @SerializedName("matchDay")
    val matchDay: Int?,
    @SerializedName("outPlayer")
    val outPlayer: List<String>?,
    @SerializedName("playerIn")
    val playerIn: List<TransferSummaryPlayerE>?,
    @SerializedName("playerOut")
    val playerOut: List<TransferSummaryPlayerE>?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("transfersAllowed")
    val transfersAllowed: Int?,
    @SerializedName("wildcard")
    val wildcard: Int?
)
