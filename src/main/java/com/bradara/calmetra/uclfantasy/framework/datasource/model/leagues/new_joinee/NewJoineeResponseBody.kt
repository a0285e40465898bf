package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.new_joinee

import com.google.gson.annotations.SerializedName

/**
 * The managers who joined a league since the user's last visit: the count as sent, and one entry
 * per joinee.
 */
data class NewJoineeResponseBody(
    @SerializedName("cnt")
    val cnt: String?,
    @SerializedName("lgDet")
    val lgDet: List<NewJoineeLeagueDetailsE>?
)

/** One joinee: who (guid, names) and which league. */
data class NewJoineeLeagueDetailsE(
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("leagueId")
    val leagueId: Int?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("leagueCode")
    val leagueCode: String?,
    @SerializedName("leagueName")
    val leagueName: String?
)
