/*
 * Returns the team list flow from the team repository. The forTeam flag passes through untouched,
 * so its meaning and the Resource values emitted depend on the repository.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetTeams @Inject constructor(
    private val teamRepository: TeamRepository
) {
    operator fun invoke(forTeam: Boolean): Flow<Resource<List<Team>>> {
        return teamRepository.getTeams(forTeam)
    }
}
