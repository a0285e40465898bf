/*
 * Real team with a name and club logo, passing its own following status through to the base.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class DrawTeam(
    override val id: String,
    val name: String,
    val logo: ClubLogoData,
    override val followingStatus: DrawTeamFollowingStatus
) : DrawBaseTeam(
    id = id,
    followingStatus = followingStatus
)
