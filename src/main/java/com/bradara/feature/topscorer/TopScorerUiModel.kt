/*
 * Display values for one scorer: player and team identity, image URLs, goal, assist and minute
 * counts, and a flag.
 */
package com.bradara.feature.topscorer

data class TopScorerUiModel(
    val playerId: String,
    val playerName: String,
    val playerAvatarUrl: String,
    val teamName: String,
    val teamBadgeUrl: String,
    val fallbackUrl: String,
    val goals: Int,
    val assists: Int,
    val minutesPlayed: Int,
    val showAssistsAndMinutes: Boolean,
)
