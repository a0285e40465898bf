/*
 * Gson reads the "datewise" JSON array into dateWise, which stays null when absent.
 */
package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName

data class LeaderBoardDropDownListInfoModelE(
    @SerializedName("datewise")
    val dateWise: List<DateWise>?
)
