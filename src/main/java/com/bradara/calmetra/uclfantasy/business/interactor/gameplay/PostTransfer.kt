/*
 * Wraps the transfer request: the UserTeamModel goes unchanged to GameplayRepository.transfer, and
 * the caller collects the returned Flow of Resource<GameplayErrorState?>.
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
 * Singleton scope makes the injector reuse one instance across callers; it holds only the
 * repository reference, so no call state carries over.
 */
@Singleton
class PostTransfer @Inject
constructor(
    private val gameplayRepository: GameplayRepository
) {
    operator fun invoke(
        userTeamModel: UserTeamModel,
    ): Flow<Resource<GameplayErrorState?>> {
        return gameplayRepository.transfer(userTeamModel)
    }
}
