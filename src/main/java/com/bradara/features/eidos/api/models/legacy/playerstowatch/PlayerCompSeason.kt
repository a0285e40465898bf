/*
 * A parcelable record tying a player to a competition and season, with an optional phase. Its
 * empty companion object lets other code declare extensions on PlayerCompSeason.Companion.
 */
package com.bradara.features.eidos.api.models.legacy.playerstowatch

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerCompSeason(
    val playerId: String,
    val competitionId: String,
    val season: String,
    val phase: String?
) : Parcelable {
    companion object
}
