/*
 * Exposes the repository's substitution call as an injectable, singleton-scoped use case. Invoking
 * it returns the repository's Flow of Resource results for the given team without adding any logic
 * of its own.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class Substitution @Inject constructor(private val gameplayRepository: GameplayRepository) {
    operator fun invoke(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> {
        return gameplayRepository.substitution(userTeamModel)
    }
}
