package com.bradara.calmetra.uclfantasy.framework.datasource.model.summary

import com.google.gson.annotations.SerializedName

/**
 * The user's points of one match day and the additional transfers made on it.
 */
data class MDPointSummaryE(
    @SerializedName("additionalTransfer")
    val additionalTransfer: Int?,
    @SerializedName("matchDay")
    val matchDay: Int?,
    @SerializedName("mdPts")
    val mdPts: Int?
)
