package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * The user joins a private league by its code; the result carries the league and the status text
 * of the action.
 */
class JoinLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(userGuid: String, leagueCode: String): Resource<LeagueInfo> =
        leagueRepository.joinLeague(leagueCode = leagueCode, token = userGuid)
}
