/*
 * One player's entry in a comparison; position and player image may be null, team image not.
 */
package com.bradara.feature.eidos.ui.data

data class PlayerData(
    val playerId: String,
    val competitionId: String,
    val localizedName: String,
    val fieldPositionName: String?,
    val playerImageUrl: String?,
    val teamImageUrl: String,
)
