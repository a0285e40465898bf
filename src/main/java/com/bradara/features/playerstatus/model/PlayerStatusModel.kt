/*
 * Pairs one player with that player's injury and suspension status.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerStatusModel(
    val player: InjuredPlayer,
    val status: InjuryAndSuspensionStatus,
)
