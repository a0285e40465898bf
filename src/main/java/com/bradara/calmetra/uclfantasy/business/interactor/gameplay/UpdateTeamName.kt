/*
 * Renames a team by passing the name, team id and optional short name straight to
 * GameplayRepository.updateTeamName and returning its nullable Resource unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject

class UpdateTeamName @Inject constructor(
    private val gameplayRepository: GameplayRepository
) {

    suspend operator fun invoke(
        teamName: String,
        teamId: Int,
        shortName: String?
    ): Resource<Any?>? {
        return gameplayRepository.updateTeamName(teamName, teamId, shortName)
    }
}
