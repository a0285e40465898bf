/*
 * Holds one match ticket's match id, both team names and its date as plain strings.
 */
package com.bradara.feature.alviro

data class AlviRoMatchTicket(
    val matchId: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val date: String,
)
