/*
 * Holds one immutable record of integer and text values, with no behaviour beyond what Kotlin
 * generates for a data class.
 */
package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

/**
 * Every property is a non-null val with no default, so callers must pass all of them, and equals,
 * hashCode and copy cover every field.
 */
data class PPoint(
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
    val oF: Int,
    val oG: Int,
    val pC: Int,
    val pE: Int,
    val pFName: String,
    val pID: Int,
    val pM: Int,
    val pS: Int,
    val rC: Int,
    val sS: Int,
    val skill: Int,
    val tID: String,
    val tPoints: Int,
    val yC: Int
)
