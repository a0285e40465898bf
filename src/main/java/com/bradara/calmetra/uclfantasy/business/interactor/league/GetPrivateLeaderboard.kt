/*
 * Forwards a private leaderboard request to the league repository and returns its answer
 * unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import javax.inject.Inject

class GetPrivateLeaderboard @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    /**
     * Its return type is inferred from the repository call.
     */
    suspend operator fun invoke(param: PrivateLeaderboardParam) = leagueRepository.getPrivateLeaderboard(param)
}
