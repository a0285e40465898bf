package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri

import com.google.gson.annotations.SerializedName

/**
 * The summary of the user's private leagues: how many, and whether a default one exists.
 */
data class MLeagueInfoE(
    @SerializedName("isDefaultLeagueExists")
    val isDefaultLeagueExists: Int?,
    @SerializedName("retType")
    val retType: Int?,
    @SerializedName("totalLeague")
    val totalLeague: Int?
)
