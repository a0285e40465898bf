/*
 * Identifies a player and their team; avatar, team id and badge URL may be null.
 */
package com.bradara.feature.common.components.playerofthematch.model

data class PlayerInfo(
    val playerId: String,
    val playerName: String,
    val playerAvatarUrl: String?,
    val teamName: String,
    val teamId: String?,
    val teamBadgeUrl: String?
)
