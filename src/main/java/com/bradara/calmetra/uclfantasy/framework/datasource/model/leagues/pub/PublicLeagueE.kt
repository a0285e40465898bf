package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pub

import com.google.gson.annotations.SerializedName

/**
 * One public league of the user as the league feed gives it; typeId names the leaderboard type.
 */
data class PublicLeagueE(
    @SerializedName("countrycode")
    val countrycode: String?,
    @SerializedName("isPtCalDoneForFirstMd")
    val isPtCalDoneForFirstMd: Int?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("points")
    val points: String?,
    @SerializedName("rank")
    val rank: String?,
    @SerializedName("showListFlag")
    val showListFlag: Int?,
    @SerializedName("teamId")
    val teamId: Int?,
    @SerializedName("totUserCnt")
    val totUserCnt: String?,
    @SerializedName("totUserCntNew")
    val totUserCntNew: Int?,
    @SerializedName("trend")
    val trend: String?,
    @SerializedName("typeId")
    val typeId: String?
)
