@file:JvmName("VideoDetailKt")

package com.bradara.features.eidos.api.models

/**
 * Returns the [FootballEntityPlayer.playerId] of the first football entity that has a player
 * @return that value, or null if there are no entities or none has a player
 */
fun VideoDetailData.findFirstPlayerName(): String? {
    // Only the first entity with a non-null player is used. Later entities are never consulted.
    return attributes.footballEntities?.firstOrNull { it.player != null }?.player?.playerId
}
