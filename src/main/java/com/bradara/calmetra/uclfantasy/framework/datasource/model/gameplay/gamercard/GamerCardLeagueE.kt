package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * A league on the gamer card: its ranks, members and trend, in the order the mapper reads them.
 */
data class GamerCardLeagueE(
    @SerializedName("curRank")
    val curRank: Int?,
    @SerializedName("leagueCode")
    val leagueCode: String?,
    @SerializedName("leagueId")
    val leagueId: Int?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("members")
    val members: Int?,
    @SerializedName("membersNotation")
    val membersNotation: String?,
    @SerializedName("prvRank")
    val prvRank: Int?,
    @SerializedName("trend")
    val trend: String?
)
