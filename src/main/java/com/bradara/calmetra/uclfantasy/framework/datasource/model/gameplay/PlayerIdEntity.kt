package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * One player of the user's team as the team feed gives it: bench place, captaincy, points and
 * next opponent.
 */
data class PlayerIdEntity(
    @SerializedName("autosubflag")
    val autosubflag: Int?,
    @SerializedName("benchposition")
    val benchposition: Int?,
    @SerializedName("capchgflag")
    val capchgflag: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isActive")
    val isActive: Int?,
    @SerializedName("iscaptain")
    val iscaptain: Int?,
    @SerializedName("isplayed")
    val isplayed: Int?,
    @SerializedName("isredcard")
    val isredcard: Int?,
    @SerializedName("lineupStatus")
    val lineupStatus: String?,
    @SerializedName("mhdate")
    val mhdate: String?,
    @SerializedName("minutesingame")
    val minutesingame: Int?,
    @SerializedName("momflag")
    val momflag: Int?,
    @SerializedName("overallpoints")
    val overallpoints: Double?,
    @SerializedName("overallpointsnew")
    val overallpointsnew: Double?,
    @SerializedName("playerstatus")
    val playerstatus: String?,
    @SerializedName("RC")
    val RC: Int?,
    @SerializedName("skill")
    val skill: Int?,
    @SerializedName("teamid")
    val teamid: Int?,
    @SerializedName("value")
    val value: Double?,
    @SerializedName("vscountrycode")
    val vscountrycode: String?,
    @SerializedName("vsteamloc")
    val vsteamloc: String?
)
