package com.bradara.feature.draw.ui.models

/**
 * How the user follows a team of a draw; FAKE_TEAM is a placeholder slot, not a real team.
 */
enum class DrawTeamFollowingStatus {
    NONE,
    FOLLOWING,
    FAVOURITE,
    FAKE_TEAM,
}
