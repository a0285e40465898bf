package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * One member row of a leaderboard feed.
 */
data class LeaderboardItemE(
    @SerializedName("avatarId")
    val avatarId: String?,
    @SerializedName("currentGamedayPoints")
    val currentGamedayPoints: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("gamedayPoints")
    val gamedayPoints: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("isAdmin")
    val isAdmin: Int?,
    @SerializedName("isDefaultLeague")
    val isDefaultLeague: Int?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("levelName")
    val levelName: String?,
    @SerializedName("overallPoints")
    val overallPoints: String?,
    @SerializedName("phasePoints")
    val phasePoints: String?,
    @SerializedName("rank")
    val rank: String?,
    @SerializedName("rankNo")
    val rankNo: Int?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("trend")
    val trend: String?,
    @SerializedName("overAllRank")
    val overAllRank: String?,
    @SerializedName("overAllPoints")
    val overAllPoints: String?,
    @SerializedName("mdSubs")
    val mdSubs: String?,
    @SerializedName("mdTransfers")
    val mdTransfers: String?,
    @SerializedName("topPerformer")
    val topPerformer: String?,
    @SerializedName("topPerformerId")
    val topPerformerId: String?,
    @SerializedName("topPerformerValue")
    val topPerformerValue: String?,
    @SerializedName("mdPointsPerEuro")
    val mdPointsPerEuro: String?,
    @SerializedName("mdPointsPerEuroId")
    val mdPointsPerEuroId: String?,
    @SerializedName("mdPointsPerEuroValue")
    val mdPointsPerEuroValue: String?,
    @SerializedName("mdCaptain")
    val mdCaptain: String?,
    @SerializedName("userLimitless")
    val userLimitless: String?,
    @SerializedName("userWildCard")
    val userWildCard: String?,
    @SerializedName("limitlessMD")
    val limitlessMD: String?,
    @SerializedName("wildCardMD")
    val wildCardMD: String?,
    @SerializedName("userPlayers")
    val userPlayers: List<String>?
)
