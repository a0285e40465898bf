package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.detail

import com.google.gson.annotations.SerializedName

/**
 * One player of a feature card's team, as the game's server sends it; qStatus is the raw
 * qualification status (see PlayerQStatusEnum).
 */
data class PlayerDetailEntity(
    @SerializedName("benchposition")
    val benchposition: Int?,
    @SerializedName("iscaptain")
    val iscaptain: Int?,
    @SerializedName("matchday")
    val matchday: Int?,
    @SerializedName("momflag")
    val momflag: Int?,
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
    @SerializedName("autoSubsFlag")
    val autoSubsFlag: Int?,
    @SerializedName("qStatus")
    val qStatus: String?,
    @SerializedName("isTeamPlayed")
    val isTeamPlayed: Int?
)
