package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * A public leaderboard page of the feed.
 */
data class PublicLeaderboardE(
    @SerializedName("userInfo")
    val userInfo: List<LeaderboardItemE>?,
    @SerializedName("totUser")
    val totUser: String?,
    @SerializedName("totUserNew")
    val totUserNew: Int?
)
