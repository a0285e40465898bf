/*
 * Sealed base for draw teams, each carrying an id and a following status.
 */
package com.bradara.feature.draw.ui.models

sealed class DrawBaseTeam(
    open val id: String,
    open val followingStatus: DrawTeamFollowingStatus
)
