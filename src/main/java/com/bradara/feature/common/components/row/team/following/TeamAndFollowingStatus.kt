/*
 * Pairs a preferences team with its following status as one value, compared and copied field by
 * field.
 */
package com.bradara.feature.common.components.row.team.following

import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.team.TeamFollowingStatus

data class TeamAndFollowingStatus(
    val team: PreferencesTeam,
    val followingStatus: TeamFollowingStatus
)
