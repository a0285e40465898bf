package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri

import com.google.gson.annotations.SerializedName

/**
 * The user's private leagues of this season and the last, with their summary.
 */
data class PrivateLeagueE(
    @SerializedName("current")
    val current: List<CurrentE>?,
    @SerializedName("mLeagueInfo")
    val mLeagueInfo: MLeagueInfoE?,
    @SerializedName("previous")
    val previous: List<CurrentE>?
)
