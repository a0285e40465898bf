package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.details.overall

import com.google.gson.annotations.SerializedName

/**
 * A private league's matchday records: the highest (hp) and lowest (lp) points, each with its
 * manager and gameday.
 */
data class LeagueMatchDayRecordE(
    @SerializedName("hp")
    val hp: Int?,
    @SerializedName("hpUserName")
    val hpUserName: String?,
    @SerializedName("hpGamedayId")
    val hpGamedayId: Int?,
    @SerializedName("lp")
    val lp: Int?,
    @SerializedName("lpUserName")
    val lpUserName: String?,
    @SerializedName("lpGamedayId")
    val lpGamedayId: Int?
)
