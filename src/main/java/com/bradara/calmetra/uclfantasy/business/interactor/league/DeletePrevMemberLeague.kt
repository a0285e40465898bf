package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * A member drops a private league of the previous season from the list; the result carries the
 * status text of the action.
 */
class DeletePrevMemberLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(userGuid: String, leagueId: String, leagueCode: String): Resource<Any?> =
        leagueRepository.prevSeasonMemberDelete(requestingUserId = userGuid, leagueId = leagueId, token = leagueCode)
}
