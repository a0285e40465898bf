/*
 * Named team without a logo whose following status is always FAKE_TEAM.
 */
package com.bradara.feature.draw.ui.models

data class DrawFakeTeam(
    override val id: String,
    val name: String
) : DrawBaseTeam(
    id = id,
    followingStatus = DrawTeamFollowingStatus.FAKE_TEAM
)
