/*
 * Validates a team name by passing the request straight to the gameplay repository and returning
 * that repository flow unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ValidateTeamName @Inject constructor(private val gameplayRepository: GameplayRepository){
    operator fun invoke(teamNameValidate: TeamNameValidate): Flow<Resource<Int?>> = gameplayRepository.validateTeamName(teamNameValidate)
}
