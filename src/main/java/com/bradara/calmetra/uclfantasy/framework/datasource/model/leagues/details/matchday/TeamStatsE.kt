package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.matchday

import com.google.gson.annotations.SerializedName

/**
 * One team's count in one stat category of a private league's matchday.
 */
data class TeamStatsE(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("count")
    val count: Int?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("teamName")
    val teamName: String?
)
