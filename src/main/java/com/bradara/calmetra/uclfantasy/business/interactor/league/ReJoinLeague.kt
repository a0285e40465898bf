/*
 * Passes the league GUID, code and user GUID straight to the repository's rejoin call; the
 * nullable RejoinErrorState inside the Resource is whatever the repository returns.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.RejoinErrorState
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class ReJoinLeague @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    suspend operator fun invoke(leagueGuid: String, code: String, userGuid: String): Resource<RejoinErrorState?> =
        leagueRepository.reJoinLeague(leagueGuid, code, userGuid)

}
