/*
 * Calls the repository's league-name update with the user, manager and league GUIDs exactly as
 * given and returns its Resource of a nullable Int as is.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league

import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class UpdateLeagueName @Inject constructor(
    private val leagueRepository: LeagueRepository
) {
    suspend operator fun invoke(
        userGuid: String, managerGuid: String, leagueGuid: String
    ): Resource<Int?> = leagueRepository.updateLeagueName(userGuid, managerGuid, leagueGuid)
}
