/*
 * Forwards a league GUID and page number unchanged to the repository's new-joinee lookup and
 * returns its ResourceNew result, with no checks or caching of its own.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import javax.inject.Inject

class NewLeagueJoinee @Inject constructor(private val leagueRepository: LeagueRepository) {
    suspend operator fun invoke(leagueGuid: String, page: Int): ResourceNew<NewJoineeData> =
        leagueRepository.getNewJoineeDetails(leagueGuid, page)
}
