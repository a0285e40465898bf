package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * The league's admin deletes a private league; the result carries the status text of the action.
 */
class DeleteLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(userGuid: String, leagueId: String, leagueCode: String): Resource<Any?> =
        leagueRepository.deleteLeague(leagueId = leagueId, token = leagueCode, userId = userGuid)
}
