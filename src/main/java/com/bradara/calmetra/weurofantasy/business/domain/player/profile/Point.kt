package com.bradara.calmetra.weurofantasy.business.domain.player.profile

/**
 * A player's points in one match (mId) of matchday mdId, one value for each scoring event; the
 * same keys as the live scores feed's player points.
 */
data class Point(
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
    val oF: Int?,
    val oG: Int?,
    val pC: Int?,
    val pE: Int?,
    val pFName: String?,
    val pId: Int?,
    val pM: Int?,
    val pS: Int?,
    val rC: Int?,
    val sS: Int?,
    val skill: Int?,
    val tID: String?,
    val tPoints: Int?,
    val yC: Int?,
)

/**
 * The points that the stat [key] brought (a key of the config's statsKeys, such as "gS" or
 * "mOM"); null for a key that is not counted.
 */
fun Point.getPoints(key: String): Int? = when (key) {
    "bR" -> bR
    "cS" -> cS
    "gA" -> gA
    "gC" -> gC
    "gOB" -> gOB
    "gS" -> gS
    "iSWIN" -> iSWIN
    "mOM" -> mOM
    "oF" -> oF
    "oG" -> oG
    "pC" -> pC
    "pE" -> pE
    "pM" -> pM
    "pS" -> pS
    "rC" -> rC
    "sS" -> sS
    "tPoints" -> tPoints
    "yC" -> yC
    else -> null
}
