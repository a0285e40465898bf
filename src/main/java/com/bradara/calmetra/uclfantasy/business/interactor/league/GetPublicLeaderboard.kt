/*
 * Hands public leaderboard parameters to the league repository in one suspend call and returns its
 * answer as is.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import javax.inject.Inject

class GetPublicLeaderboard @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    /**
     * The return type is inferred from the repository call.
     */
    suspend operator fun invoke(params: PublicLeaderBoardParams) = leagueRepository.getPublicLeaderboard(params)
}
