package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday

import com.google.gson.annotations.SerializedName

/**
 * One player's count in one stat category of a private league's matchday.
 */
data class LeaguePlayerStatE(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("playerName")
    val playerName: String?,
    @SerializedName("teamId")
    val teamId: String?
)
