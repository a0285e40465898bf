/*
 * Holds optional average-per-match values, as strings, for a player, a team, players in the same
 * position, all players and all teams.
 */
package com.bradara.feature.stats.common.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the JSON adapter and Parcelize generates the Parcelable code; every field
 * defaults to null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class AveragePerMatch(
    val allPlayers: String? = null,
    val allTeams: String? = null,
    val player: String? = null,
    val playersSamePosition: String? = null,
    val team: String? = null
) : Parcelable
