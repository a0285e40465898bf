package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * The gamer card as the game's server sends it (see GamerCard for what the values mean).
 */
data class GamerCardEntity(
    @SerializedName("allMdPoinst")
    val allMdPoinst: List<MDPointsE>?,
    @SerializedName("avgMdPoinst")
    val avgMdPoinst: List<MDPointsE>?,
    @SerializedName("deadLineDate")
    val deadLineDate: String?,
    @SerializedName("gameDay")
    val gameDay: Int?,
    @SerializedName("gdIsCurr")
    val gdIsCurr: Int?,
    @SerializedName("gdIsLckd")
    val gdIsLckd: Int?,
    @SerializedName("gdPoints")
    val gdPoints: Int?,
    @SerializedName("isAccountingFlag")
    val isAccountingFlag: Int?,
    @SerializedName("isActNewUsr")
    val isActNewUsr: Int?,
    @SerializedName("isDreamTeamShow")
    val isDreamTeamShow: Int?,
    @SerializedName("isFixturePtCard")
    val isFixturePtCard: Int?,
    @SerializedName("isFixturePtCardGDID")
    val isFixturePtCardGDID: Int?,
    @SerializedName("isNewsletter")
    val isNewsletter: Int?,
    @SerializedName("isOverallDreamShow")
    val isOverallDreamShow: Int?,
    @SerializedName("isReturningUser")
    val isReturningUser: Int?,
    @SerializedName("isTourActive")
    val isTourActive: Int?,
    @SerializedName("lsTeamName")
    val lsTeamName: String?,
    @SerializedName("lsTrPoints")
    val lsTrPoints: Double?,
    @SerializedName("lsTrRank")
    val lsTrRank: String?,
    @SerializedName("lsUserName")
    val lsUserName: String?,
    @SerializedName("matchDay")
    val matchDay: Int?,
    @SerializedName("md1Date")
    val md1Date: String?,
    @SerializedName("md1Points")
    val md1Points: Int?,
    @SerializedName("md2Date")
    val md2Date: String?,
    @SerializedName("md2Points")
    val md2Points: Int?,
    @SerializedName("md3Date")
    val md3Date: String?,
    @SerializedName("md3Points")
    val md3Points: Int?,
    @SerializedName("md4Date")
    val md4Date: String?,
    @SerializedName("md4Points")
    val md4Points: Int?,
    @SerializedName("md5Date")
    val md5Date: String?,
    @SerializedName("md5Points")
    val md5Points: Int?,
    @SerializedName("mdIsCurr")
    val mdIsCurr: Int?,
    @SerializedName("mdIsLckd")
    val mdIsLckd: Int?,
    @SerializedName("offSet")
    val offSet: Int?,
    @SerializedName("playerDetails")
    val playerDetails: List<PlayerDetailEntity>?,
    @SerializedName("pointCalGamedayId")
    val pointCalGamedayId: Int?,
    @SerializedName("ptGameday")
    val ptGameday: Int?,
    @SerializedName("teamId")
    val teamId: Int?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("teamofWeek")
    val teamofWeek: Int?,
    @SerializedName("trCode")
    val trCode: String?,
    @SerializedName("trPlayers")
    val trPlayers: String?,
    @SerializedName("trPoints")
    val trPoints: Double?,
    @SerializedName("trRank")
    val trRank: Int?,
    @SerializedName("trPrevRank")
    val trPrevRank: Int?,
    @SerializedName("trTrend")
    val trTrend: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("utCode")
    val utCode: String?,
    @SerializedName("curLeagues")
    val curLeagues: List<GamerCardLeagueE>?,
    @SerializedName("lasLeagues")
    val lasLeagues: List<GamerCardLeagueE>?,
    @SerializedName("trTopPer")
    val trTopPer: Double?
)
