/*
 * Holds one user's season recap as Gson reads it from JSON, with each property bound to the key
 * named in its @SerializedName annotation; it carries no logic and is reached through
 * SeasonRecapValue.lsUserSeasonRecap.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.season_recap

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON yields null rather than an error;
 * several count-like values such as transferCnt and subsCnt are typed String and need parsing
 * before any arithmetic.
 */
data class SeasonRecapE(
    @SerializedName("cfTourid")
    val cfTourid: Int?,
    @SerializedName("socialId")
    val socialId: String?,
    @SerializedName("uefaSocialId")
    val uefaSocialId: String?,
    @SerializedName("teamId")
    val teamId: String?,
    @SerializedName("topPtsTour")
    val topPtsTour: Int?,
    @SerializedName("topPtsRank")
    val topPtsRank: Int?,
    @SerializedName("topPer")
    val topPer: String?,
    @SerializedName("leaguesJoined")
    val leaguesJoined: Int?,
    @SerializedName("transferCnt")
    val transferCnt: String?,
    @SerializedName("subsCnt")
    val subsCnt: String?,
    @SerializedName("avgPts")
    val avgPts: Int?,
    @SerializedName("favClub")
    val favClub: String?,
    @SerializedName("favClubRank")
    val favClubRank: String?,
    @SerializedName("tpId")
    val tpId: String?,
    @SerializedName("tpName")
    val tpName: String?,
    @SerializedName("tpMdId")
    val tpMdId: String?,
    @SerializedName("tpPrice")
    val tpPrice: String?,
    @SerializedName("mdHighestPts")
    val mdHighestPts: String?,
    @SerializedName("mdIdHighestPts")
    val mdIdHighestPts: String?,
    @SerializedName("tpTeamName")
    val tpTeamName: String?,
    @SerializedName("tpPoints")
    val tpPoints: String?,
    @SerializedName("favClubName")
    val favClubName: String?
)
