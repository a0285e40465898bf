/*
 * Pairs a parsed season recap with the response's integer retval, both nullable.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.season_recap

import com.google.gson.annotations.SerializedName

data class SeasonRecapValue(
    @SerializedName("lsUserSeasonRecap")
    val lsUserSeasonRecap: SeasonRecapE?,
    @SerializedName("retval")
    val retval: Int?
)
