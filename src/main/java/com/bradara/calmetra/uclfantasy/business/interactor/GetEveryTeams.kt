/*
 * Suspends until the team repository returns every team as one Resource, whose list may itself be
 * null; the result is returned unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import javax.inject.Inject

class GetEveryTeams
@Inject
constructor(private val teamRepository: TeamRepository) {

    suspend operator fun invoke(): Resource<List<Team>?> {
        return teamRepository.getEveryTeams()
    }
}
