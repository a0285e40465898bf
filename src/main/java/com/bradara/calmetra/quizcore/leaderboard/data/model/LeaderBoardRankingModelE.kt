package com.bradara.calmetra.quizcore.leaderboard.data.model

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their JSON keys: userInfo also accepts "userdata" and
 * totalCount comes from "maxoffset", so renaming a property is safe only while its SerializedName
 * stays.
 */
data class LeaderBoardRankingModelE(
    @SerializedName(value = "userInfo", alternate = ["userdata"])
    val userInfo: List<RankingModelE>?,
    @SerializedName("totUser")
    val totUser: String?,
    @SerializedName("totUserNew")
    val totUserNew: String?,
    @SerializedName("maxoffset")
    val totalCount: Int?,
    @SerializedName("quiztypeid")
    val quiztypeid: Int?,
    @SerializedName("ga_title")
    val gaTitle: String?,
    @SerializedName("leaderboardtitle")
    val leaderboardtitle: String?,
    @SerializedName("gametype")
    val gameType: String?,
    @SerializedName("GA_PageTitle")
    val gaPageTitle: String?,
    @SerializedName("GA_PageName")
    val gaPageName: String?,
    @SerializedName("GA_PageSubType")
    val gaPageSubType: String?
)
