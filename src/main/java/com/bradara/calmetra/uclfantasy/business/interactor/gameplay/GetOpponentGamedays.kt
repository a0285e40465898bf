/*
 * Suspending use case that forwards clientId and socialId to
 * GameplayRepository.getOpponentGameDays; its return type is inferred from that call, so it
 * follows the repository's signature.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import javax.inject.Inject

class GetOpponentGamedays @Inject
constructor(
    private val gameplayRepository: GameplayRepository
) {
     suspend operator fun invoke(
        clientId: String,
        socialId: String,
    ) = gameplayRepository.getOpponentGameDays(clientId, socialId)
}
