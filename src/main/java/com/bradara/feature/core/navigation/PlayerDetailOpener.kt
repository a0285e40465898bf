/*
 * Contract for opening a player's detail screen, with optional match and team context.
 */
package com.bradara.feature.core.navigation

interface PlayerDetailOpener {
    fun openPlayerDetail(
        playerId: String,
        matchId: String?,
        teamId: String?,
        playerDetailParams: List<PlayerDetailParams>,
    )
}
