/*
 * Holds one immutable snapshot of statistics values in the live scores domain. As a data class, it
 * bases equality, hashCode and copy on every constructor field.
 */
package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

/**
 * Only pStatus, pValue, sPerc and tCode may be null. Callers must supply every Int and the other
 * String fields.
 */
data class PStat(
    val bR: Int,
    val cS: Int,
    val fP: String,
    val gA: Int,
    val gC: Int,
    val gDID: Int,
    val gOB: Int,
    val gS: Int,
    val iSWIN: Int,
    val mID: Int,
    val mOM: Int,
    val mPlayedCount: Int,
    val oF: Int,
    val oG: Int,
    val pC: Int,
    val pE: Int,
    val pFName: String,
    val pID: Int,
    val pM: Int,
    val pS: Int,
    val pStatus: String?,
    val pValue: String?,
    val rC: Int,
    val sPerc: String?,
    val sS: Int,
    val saves: Int,
    val skill: Int,
    val tCode: String?,
    val tID: String,
    val tName: String,
    val yC: Int,
)
