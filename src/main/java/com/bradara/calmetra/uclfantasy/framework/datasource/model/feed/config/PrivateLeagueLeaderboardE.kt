package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One entry of the config feed's "privateLeagueLeaderboardFilter": the matchday of a leaderboard
 * filter and whether it shows.
 */
data class PrivateLeagueLeaderboardE(
    @SerializedName("mdID")
    val mdID: Int?,
    @SerializedName("isVisible")
    val isVisible: Boolean?
)
