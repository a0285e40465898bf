/*
 * Holds five nullable string figures of a per-match average, mapped to and from JSON by Moshi.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AveragePerMatch(
    val allPlayers: String?,

    val allTeams: String?,
    val player: String?,

    val playersSamePosition: String?,

    val team: String?,
)
