package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.Constants
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The private leagues the user is in, the first page of Constants.PAGE_SIZE, as the repository's
 * flow (Loading, then the result).
 */
class GetPrivateLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    operator fun invoke(): Flow<Resource<PrivateLeague?>> =
        leagueRepository.getPrivateLeagues(page = 1, pageSize = Constants.PAGE_SIZE)
}
