/*
 * Forwards the user, manager and league GUIDs plus a code to the repository's unsuspend call,
 * returning the repository's Resource of a nullable Int unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class UnSuspendUser @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    suspend operator fun invoke(
        userGuid: String, managerGuid: String, leagueGuid: String, code: String
    ): Resource<Int?> =
        leagueRepository.unSuspendUser(userGuid, managerGuid, leagueGuid, code)
}
