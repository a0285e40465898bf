package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * The user creates a private league with the given name; the result carries the new league and
 * the status text of the action.
 */
class CreateLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(userGuid: String, leagueName: String): Resource<LeagueInfo> =
        leagueRepository.createLeague(leagueName = leagueName, token = userGuid)
}
