/*
 * Reactivates a league for the user held in the store. When a user GUID is present, it calls the
 * repository. Otherwise it returns a Resource.Error carrying the store's "somethingWrong"
 * translation without calling out.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class ReActivateLeague @Inject constructor(
    private val leagueRepository: LeagueRepository,
    private val store: Store
) {
    suspend operator fun invoke(leagueGuid: String, code: String) = store.user?.guid
        ?.let { leagueRepository.reActivateLeague(leagueGuid, code, it) }
        ?: run { Resource.Error(Throwable(store.getTranslation("somethingWrong"))) }
}
