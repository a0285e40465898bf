/*
 * Asks the league repository for one user's entry on a public leaderboard and returns the answer
 * unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import javax.inject.Inject

/** The user's own row of a public leaderboard. */
class GetPublicRankLeaderboard @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    /**
     * Takes the same params type as GetPublicLeaderboard, plus the user id placed first.
     */
    suspend operator fun invoke(userId: String, params: PublicLeaderBoardParams) =
        leagueRepository.getPublicRankLeaderBoard(userId, params)
}
