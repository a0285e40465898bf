/*
 * Forwards the user, manager and league GUIDs plus the moderator type to the repository's suspend
 * call and returns its Resource of a nullable Int without inspecting it.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class SuspendUser @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    suspend operator fun invoke(
        userGuid: String, managerGuid: String, leagueGuid: String, moderatorType: String
    ): Resource<Int?> = leagueRepository.suspendUser(userGuid, managerGuid, leagueGuid, moderatorType)
}
