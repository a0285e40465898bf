/*
 * Holds one record of a live-scores JSON payload as Gson reads it. Each property is bound to an
 * upper-case JSON key through @SerializedName, so renaming a Kotlin property leaves parsing
 * unchanged, but editing an annotation value changes which key is read.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is absent, so callers
 * must null-check each value. MOM is the only field with an alternate key: both "MOM" and "mOM"
 * fill mOM. FP, PValue, SPerc and TID arrive as strings, not numbers.
 */
data class PStatEntity(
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
    @SerializedName("MPlayedCount")
    val mPlayedCount: Int?,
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
    @SerializedName("PStatus")
    val pStatus: String?,
    @SerializedName("PValue")
    val pValue: String?,
    @SerializedName("RC")
    val rC: Int?,
    @SerializedName("SPerc")
    val sPerc: String?,
    @SerializedName("SS")
    val sS: Int?,
    @SerializedName("Saves")
    val saves: Int?,
    @SerializedName("Skill")
    val skill: Int?,
    @SerializedName("TCode")
    val tCode: String?,
    @SerializedName("TID")
    val tID: String?,
    @SerializedName("TName")
    val tName: String?,
    @SerializedName("YC")
    val yC: Int?
)
