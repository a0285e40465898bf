package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * The user's team as it is sent to the server when it is saved.
 */
data class UserTeamEntity(
    @SerializedName("boosterId")
    val boosterId: Int,
    @SerializedName("captainId")
    val captainId: String,
    @SerializedName("favTeamId")
    val favTeamId: Int,
    @SerializedName("gamedayId")
    val gamedayId: Int,
    @SerializedName("gdCompId")
    val gdCompId: Int,
    @SerializedName("inBench")
    val inBench: List<Int>,
    @SerializedName("inPlayers")
    val inPlayers: List<String>,
    @SerializedName("isWildCard")
    val isWildCard: Int,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("matchdayId")
    val matchdayId: Int,
    @SerializedName("mdCompId")
    val mdCompId: Int,
    @SerializedName("optType")
    val optType: Int,
    @SerializedName("phaseId")
    val phaseId: Int,
    @SerializedName("platformId")
    val platformId: Int,
    @SerializedName("teamName")
    val teamName: String
)
