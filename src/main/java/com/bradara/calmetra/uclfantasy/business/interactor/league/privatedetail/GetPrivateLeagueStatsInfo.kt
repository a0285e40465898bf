/*
 * Fetches a private league's stats for one match day by passing the league id and match day id
 * straight to the league repository and returning its wrapped result unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league.privatedetail

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.details.PrivateLeagueDetail
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import javax.inject.Inject

class GetPrivateLeagueStatsInfo @Inject constructor(private val leagueRepository: LeagueRepository) {

    suspend operator fun invoke(leagueId: String, matchDayId: Int): ResourceNew<PrivateLeagueDetail> {
        return leagueRepository.getPrivateLeagueMatchDayStats(leagueId, matchDayId)
    }
}
