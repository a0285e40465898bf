package com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.transfer

import com.google.gson.annotations.SerializedName

/**
 * The transfer-history feed: one entry per match day.
 */
data class TransferSummaryE(
    @SerializedName("summaryHistory")
    val summaryHistory: List<MDTransferSummaryE>?
)
