/*
 * Passes a league id and paging values straight to the league repository and returns its answer
 * unchanged; the use case keeps no state and makes no checks.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueSettingMembers
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

/**
 * One page of a league's members for the league settings screen.
 */
class GetLeagueSettingMembers @Inject constructor(private val leagueRepository: LeagueRepository) {
    /**
     * page and pageSize go through unchecked, so their valid ranges are the repository's rules.
     */
    suspend operator fun invoke(leagueId: String, page: Int, pageSize: Int): Resource<LeagueSettingMembers> =
        leagueRepository.getLeagueMember(leagueId, page, pageSize)
}
