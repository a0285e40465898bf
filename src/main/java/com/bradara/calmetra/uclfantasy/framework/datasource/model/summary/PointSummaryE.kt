package com.bradara.calmetra.uclfantasy.framework.datasource.model.summary

import com.google.gson.annotations.SerializedName

/**
 * The points-summary feed: the user's points of each match day, and all users' average points
 * of each match day.
 */
data class PointSummaryE(
    @SerializedName("pointsSummary")
    val pointsSummary: List<MDPointSummaryE>?,
    @SerializedName("avgPointsSummary")
    val avgPointsSummary: List<AvgPointsSummaryE>?
)

/**
 * All users' average points of one match day.
 */
data class AvgPointsSummaryE(
    @SerializedName("matchDay")
    val matchDay: Int?,
    @SerializedName("avgPoints")
    val avgPoints: Double?
)
