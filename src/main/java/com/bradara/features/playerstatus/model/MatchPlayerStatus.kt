/*
 * Holds home and away team lists whose elements are untyped and may be null.
 */
package com.bradara.features.playerstatus.model

data class MatchPlayerStatus(
    val homeTeam: List<Any?>?,
    val awayTeam: List<Any?>?,
)
