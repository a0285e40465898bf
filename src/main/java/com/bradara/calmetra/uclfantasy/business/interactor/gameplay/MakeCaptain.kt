/*
 * Wraps the captain change: the UserTeamModel goes unchanged to GameplayRepository.makeCaptain,
 * and the caller collects the returned Flow of Resource<GameplayErrorState?>.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Singleton scope makes the injector reuse one instance; the class keeps no per-call state, only
 * the repository reference.
 */
@Singleton
class MakeCaptain @Inject
constructor(
    private val gameplayRepository: GameplayRepository
) {
    operator fun invoke(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> {
        return gameplayRepository.makeCaptain(userTeamModel)
    }
}
