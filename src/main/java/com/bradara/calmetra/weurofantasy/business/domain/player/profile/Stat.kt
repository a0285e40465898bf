package com.bradara.calmetra.weurofantasy.business.domain.player.profile

/**
 * A player's stats in one match (mId) of matchday mdId: how often each scoring event happened;
 * the same keys as the live scores feed's player stats.
 */
data class Stat(
    val bR: Int?,
    val cS: Int?,
    val fP: String?,
    val gA: Int?,
    val gC: Int?,
    val mdId: Int?,
    val gOB: Int?,
    val gS: Int?,
    val iSWIN: Int?,
    val mId: Int?,
    val mOM: Int?,
    val mPlayedCount: Int?,
    val oF: Int?,
    val oG: Int?,
    val pC: Int?,
    val pE: Int?,
    val pFName: String?,
    val pId: Int?,
    val pM: Int?,
    val pS: Int?,
    val pStatus: String?,
    val pValue: String?,
    val rC: Int?,
    val sPerc: String?,
    val sS: Int?,
    val saves: Int?,
    val skill: Int?,
    val tCode: String?,
    val tID: String?,
    val tName: String?,
    val yC: Int?,
)

/**
 * How often the event [key] happened (a key of the config's statsKeys, such as "gS" or
 * "mOM"); null for a key that is not counted.
 */
fun Stat.getStats(key: String): Int? = when (key) {
    "bR" -> bR
    "cS" -> cS
    "gA" -> gA
    "gC" -> gC
    "gOB" -> gOB
    "gS" -> gS
    "iSWIN" -> iSWIN
    "mOM" -> mOM
    "mPlayedCount" -> mPlayedCount
    "oF" -> oF
    "oG" -> oG
    "pC" -> pC
    "pE" -> pE
    "pM" -> pM
    "pS" -> pS
    "rC" -> rC
    "sS" -> sS
    "saves" -> saves
    "yC" -> yC
    else -> null
}
