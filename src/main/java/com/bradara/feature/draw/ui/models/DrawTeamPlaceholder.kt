/*
 * Single object team with id "-1", FAKE_TEAM status and no name.
 */
package com.bradara.feature.draw.ui.models

data object DrawTeamPlaceholder : DrawBaseTeam(
    id = "-1",
    followingStatus = DrawTeamFollowingStatus.FAKE_TEAM
)
