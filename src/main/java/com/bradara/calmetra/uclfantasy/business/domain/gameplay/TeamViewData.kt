/*
 * Groups a non-null Composition list with Constraints and UserTeamInfo, either of which may be
 * null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints

data class TeamViewData(
    val compositions: List<Composition>,
    val constraints: Constraints?,
    val userTeamInfo: UserTeamInfo?
)
