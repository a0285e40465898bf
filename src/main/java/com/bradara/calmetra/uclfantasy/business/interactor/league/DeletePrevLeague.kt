package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * The admin deletes a private league of the previous season; the result carries the status text
 * of the action.
 */
class DeletePrevLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(userGuid: String, leagueId: String, leagueCode: String): Resource<Any?> =
        leagueRepository.prevSeasonDelete(requestingUserId = userGuid, leagueId = leagueId, token = leagueCode)
}
