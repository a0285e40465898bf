/*
 * Collector that copies each emitted team name into the view model's team manager.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import kotlinx.coroutines.flow.FlowCollector

internal class TeamNameCollector(
    val model: CreateTeamViewModel,
) : FlowCollector<UserTeamInfo?> {
    override suspend fun emit(value: UserTeamInfo?) {
        // A null info or null name becomes an empty string.
        model.getTeamManager().teamName = value?.teamName.orEmpty()
    }
}
