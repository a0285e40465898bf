package com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile

import com.google.gson.annotations.SerializedName

/**
 * A player's season stats from the popup stats feed: the same keys as a match's stats,
 * without a matchday or match.
 */
data class OverallStatsEntity(
    @SerializedName("bR") val bR: Int?,
    @SerializedName("cS") val cS: Int?,
    @SerializedName("fP") val fP: String?,
    @SerializedName("gA") val gA: Int?,
    @SerializedName("gC") val gC: Int?,
    @SerializedName("gOB") val gOB: Int?,
    @SerializedName("gS") val gS: Int?,
    @SerializedName("iSWIN") val iSWIN: Int?,
    @SerializedName("mOM") val mOM: Int?,
    @SerializedName("mPlayedCount") val mPlayedCount: Int?,
    @SerializedName("oF") val oF: Int?,
    @SerializedName("oG") val oG: Int?,
    @SerializedName("pC") val pC: Int?,
    @SerializedName("pE") val pE: Int?,
    @SerializedName("pFName") val pFName: String?,
    @SerializedName("pId") val pId: Int?,
    @SerializedName("pM") val pM: Int?,
    @SerializedName("pS") val pS: Int?,
    @SerializedName("pStatus") val pStatus: String?,
    @SerializedName("pValue") val pValue: String?,
    @SerializedName("rC") val rC: Int?,
    @SerializedName("sPerc") val sPerc: String?,
    @SerializedName("sS") val sS: Int?,
    @SerializedName("saves") val saves: Int?,
    @SerializedName("skill") val skill: Int?,
    @SerializedName("tCode") val tCode: String?,
    @SerializedName("tID") val tID: String?,
    @SerializedName("tName") val tName: String?,
    @SerializedName("yC") val yC: Int?
)
