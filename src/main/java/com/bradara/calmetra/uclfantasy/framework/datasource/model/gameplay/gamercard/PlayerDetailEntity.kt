package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * One player of the user's team on the gamer card, as the game's server sends it.
 */
data class PlayerDetailEntity(
    @SerializedName("benchposition")
    val benchposition: Int?,
    @SerializedName("iscaptain")
    val iscaptain: Int?,
    @SerializedName("matchday")
    val matchday: Int?,
    @SerializedName("mom")
    val mom: Int?,
    @SerializedName("overallpoints")
    val overallpoints: Int?,
    @SerializedName("playerdisplayname")
    val playerdisplayname: String?,
    @SerializedName("playerfullname")
    val playerfullname: String?,
    @SerializedName("playerid")
    val playerid: Int?,
    @SerializedName("playerstatus")
    val playerstatus: String?,
    @SerializedName("playervalue")
    val playervalue: Double?,
    @SerializedName("skill")
    val skill: Int?,
    @SerializedName("sperc")
    val sperc: String?,
    @SerializedName("tid")
    val tid: Int?,
    @SerializedName("tname")
    val tname: String?,
    @SerializedName("toffname")
    val toffname: String?,
    @SerializedName("touroverallpoints")
    val touroverallpoints: Int?,
    @SerializedName("tsname")
    val tsname: String?,
    @SerializedName("isTeamPlayed")
    val isTeamPlayed: Int?
)
