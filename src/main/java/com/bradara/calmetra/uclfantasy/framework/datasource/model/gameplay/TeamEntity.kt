package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * The user's team as the team feed gives it: its match day, points, ranks, boosters, transfers and
 * players.
 */
data class TeamEntity(
    @SerializedName("boosterOneMdID")
    val boosterOneMdID: Int?,
    @SerializedName("captplayerid")
    val captplayerid: Int?,
    @SerializedName("fttourgdid")
    val fttourgdid: Int?,
    @SerializedName("fttourmdid")
    val fttourmdid: Int?,
    @SerializedName("gdCompId")
    val gdCompId: Int?,
    @SerializedName("gdPoints")
    val gdPoints: Double?,
    @SerializedName("gdRank")
    val gdRank: Int?,
    @SerializedName("isAccounting")
    val isAccounting: Int?,
    @SerializedName("isAutoPlay")
    val isAutoPlay: Int?,
    @SerializedName("isBoosterOneActive")
    val isBoosterOneActive: Int?,
    @SerializedName("isBoosterOneTaken")
    val isBoosterOneTaken: Int?,
    @SerializedName("isWildCard")
    val isWildCard: Int?,
    @SerializedName("isWildCardTaken")
    val isWildCardTaken: Int?,
    @SerializedName("maxTeamPlayers")
    val maxTeamPlayers: Int?,
    @SerializedName("mdCompId")
    val mdCompId: Int?,
    @SerializedName("mdid")
    val mdid: Int?,
    @SerializedName("noOfBoosterTaken")
    val noOfBoosterTaken: Int?,
    @SerializedName("ovPoints")
    val ovPoints: Double?,
    @SerializedName("ovRank")
    val ovRank: Int?,
    @SerializedName("playerId")
    val playerId: List<PlayerIdEntity>?,
    @SerializedName("retval")
    val retval: Int?,
    @SerializedName("subsNegativePoints")
    val subsNegativePoints: Double?,
    @SerializedName("substitutionsAllowed")
    val substitutionsAllowed: Int?,
    @SerializedName("substitutionsLeft")
    val substitutionsLeft: Int?,
    @SerializedName("teamBalance")
    val teamBalance: Double?,
    @SerializedName("teamMaxValue")
    val teamMaxValue: Double?,
    @SerializedName("teamName")
    val teamName: String?,
    @SerializedName("teamValue")
    val teamValue: Double?,
    @SerializedName("userSubNegativePoints")
    val userSubNegativePoints: Double?,
    @SerializedName("userSubstitutions")
    val userSubstitutions: Int?,
    @SerializedName("userWildCardMatchday")
    val userWildCardMatchday: Int?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("isLimitless")
    val isLimitless: Int?,
    @SerializedName("mdSubstitutions")
    val mdSubstitutions: Double?
)
