package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.create

import com.google.gson.annotations.SerializedName

/**
 * The answer to creating or joining a private league.
 */
data class LeagueInfoEntity(
    @SerializedName("legcode")
    val legcode: String?,
    @SerializedName("legid")
    val legid: Int?,
    @SerializedName("legname")
    val legname: String?,
    @SerializedName("retp")
    val retp: Int?
)
