/*
 * Holds one football entity in which any of team, match, matchday or player may be null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootballEntity(
    val team: FootballEntityTeam?,
    val match: FootballEntityMatch?,
    val matchday: FootballEntityMatchday?,
    val player: FootballEntityPlayer?,
)
