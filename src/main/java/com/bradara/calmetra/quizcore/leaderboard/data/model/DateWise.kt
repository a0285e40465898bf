package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName

/**
 * Start and end dates stay as raw strings; nothing here parses them.
 */
data class DateWise(
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("startDate")
    val startDate: String
)
