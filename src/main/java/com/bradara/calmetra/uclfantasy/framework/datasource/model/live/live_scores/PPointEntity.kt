package com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores

import com.google.gson.annotations.SerializedName

/**
 * A player's points in one match of the live scores feed; its keys are those of [PStatEntity].
 */
data class PPointEntity(
    @SerializedName("BR")
    val bR: Int?,
    @SerializedName("CS")
    val cS: Int?,
    @SerializedName("FP")
    val fP: String?,
    @SerializedName("GA")
    val gA: Int?,
    @SerializedName("GC")
    val gC: Int?,
    @SerializedName("GDID")
    val gDID: Int?,
    @SerializedName("GOB")
    val gOB: Int?,
    @SerializedName("GS")
    val gS: Int?,
    @SerializedName("ISWIN")
    val iSWIN: Int?,
    @SerializedName("MID")
    val mID: Int?,
    @SerializedName(value = "MOM", alternate = ["mOM"])
    val mOM: Int?,
    @SerializedName("OF")
    val oF: Int?,
    @SerializedName("OG")
    val oG: Int?,
    @SerializedName("PC")
    val pC: Int?,
    @SerializedName("PE")
    val pE: Int?,
    @SerializedName("PFName")
    val pFName: String?,
    @SerializedName("PID")
    val pID: Int?,
    @SerializedName("PM")
    val pM: Int?,
    @SerializedName("PS")
    val pS: Int?,
    @SerializedName("RC")
    val rC: Int?,
    @SerializedName("SS")
    val sS: Int?,
    @SerializedName("Skill")
    val skill: Int?,
    @SerializedName("TID")
    val tID: String?,
    @SerializedName("TPoints")
    val tPoints: Int?,
    @SerializedName("YC")
    val yC: Int?
)
