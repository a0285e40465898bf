package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * The user leaves a private league; the result carries the status text of the action.
 */
class LeaveLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(userGuid: String, leagueId: String, leagueCode: String): Resource<Any?> =
        leagueRepository.leaveLeague(leagueId = leagueId, token = leagueCode, userId = userGuid)
}
