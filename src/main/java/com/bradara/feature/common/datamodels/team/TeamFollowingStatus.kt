package com.bradara.feature.common.datamodels.team

/**
 * How the user follows a team: as the favourite team, as a followed team, or not at all.
 */
enum class TeamFollowingStatus {
    FAVOURITE,
    FOLLOWING,
    NONE
}
