package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The public leagues the user is in, as the repository's flow (Loading, then the result).
 */
class GetPublicLeague @Inject constructor(private val leagueRepository: LeagueRepository) {
    operator fun invoke(): Flow<Resource<PublicLeague?>> = leagueRepository.getPublicLeague()
}
