package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall

import com.google.gson.annotations.SerializedName

/**
 * A private league's overall entry: the manager and their count.
 */
data class LeagueOverallStatsE(
    @SerializedName("userGuid")
    val userGuid: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("count")
    val count: Int?
)
