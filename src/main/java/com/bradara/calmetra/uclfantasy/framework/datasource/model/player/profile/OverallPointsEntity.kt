package com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile

import com.google.gson.annotations.SerializedName

/**
 * A player's season points from the popup stats feed: the same keys as a match's points,
 * without a matchday or match.
 */
data class OverallPointsEntity(
    @SerializedName("bR") val bR: Int?,
    @SerializedName("cS") val cS: Int?,
    @SerializedName("fP") val fP: String?,
    @SerializedName("gA") val gA: Int?,
    @SerializedName("gC") val gC: Int?,
    @SerializedName("gOB") val gOB: Int?,
    @SerializedName("gS") val gS: Int?,
    @SerializedName("iSWIN") val iSWIN: Int?,
    @SerializedName("mOM") val mOM: Int?,
    @SerializedName("oF") val oF: Int?,
    @SerializedName("oG") val oG: Int?,
    @SerializedName("pC") val pC: Int?,
    @SerializedName("pE") val pE: Int?,
    @SerializedName("pFName") val pFName: String?,
    @SerializedName("pId") val pId: Int?,
    @SerializedName("pM") val pM: Int?,
    @SerializedName("pS") val pS: Int?,
    @SerializedName("rC") val rC: Int?,
    @SerializedName("sS") val sS: Int?,
    @SerializedName("skill") val skill: Int?,
    @SerializedName("tID") val tID: String?,
    @SerializedName("tPoints") val tPoints: Int?,
    @SerializedName("yC") val yC: Int?
)
