package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.detail

import com.google.gson.annotations.SerializedName

/**
 * A user's feature card as the game's server sends it: the matchday and gameday state, the
 * matchdays' points, the team's players, and the user (utCode) and tournament (trCode) codes
 * that choose the card. The keys are those of the gamer card.
 */
data class CardDetailEntity(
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
    @SerializedName("isActNewUsr")
    val isActNewUsr: Int?,
    @SerializedName("isFixturePtCard")
    val isFixturePtCard: Int?,
    @SerializedName("isFixturePtCardGDID")
    val isFixturePtCardGDID: Int?,
    @SerializedName("isNewsletter")
    val isNewsletter: Int?,
    @SerializedName("isReturningUser")
    val isReturningUser: Int?,
    @SerializedName("lsGdFlag")
    val lsGdFlag: Int?,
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
    @SerializedName("mdIsCurr")
    val mdIsCurr: Int?,
    @SerializedName("mdIsLckd")
    val mdIsLckd: Int?,
    @SerializedName("offSet")
    val offSet: Int?,
    @SerializedName("playerDetails")
    val playerDetails: List<PlayerDetailEntity>?,
    @SerializedName("ptGameday")
    val ptGameday: Int?,
    @SerializedName("teamId")
    val teamId: Int?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("trCode")
    val trCode: String?,
    @SerializedName("trPlayers")
    val trPlayers: String?,
    @SerializedName("trPoints")
    val trPoints: Double?,
    @SerializedName("trRank")
    val trRank: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("utCode")
    val utCode: String?,
    @SerializedName("utCodeNew")
    val utCodeNew: String?,
    @SerializedName("isAutoPlay")
    val isAutoPlay: Int?
)
