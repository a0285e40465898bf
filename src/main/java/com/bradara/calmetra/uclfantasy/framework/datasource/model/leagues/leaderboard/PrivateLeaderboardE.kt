package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * The private league leaderboard feed.
 */
data class PrivateLeaderboardE(
    @SerializedName("isDefaultLeague")
    val isDefaultLeague: Int?,
    @SerializedName("isPublic")
    val isPublic: Int?,
    @SerializedName("leagueCode")
    val leagueCode: String?,
    @SerializedName("leagueId")
    val leagueId: String?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("lpGamedayId")
    val lpGamedayId: Int?,
    @SerializedName("notation")
    val notation: String?,
    @SerializedName("pointsGamedayId")
    val pointsGamedayId: Int?,
    @SerializedName("shareLoad")
    val shareLoad: String?,
    @SerializedName("totalMembers")
    val totalMembers: Int?,
    @SerializedName("totalMembersNotation")
    val totalMembersNotation: String?,
    @SerializedName("rest")
    val rest: List<LeaderboardItemE>?,
    @SerializedName("self")
    val self: List<LeaderboardItemE>?,
    @SerializedName("initial")
    val initial: List<LeaderboardItemE>?
)
