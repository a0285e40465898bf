/*
 * Suspending use case that forwards clientId, socialId, teamId and languageCode, in that order, to
 * GameplayRepository.getOpponentTeam; its return type is inferred from that call.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import javax.inject.Inject

class GetOpponentTeam @Inject
constructor(
    private val gameplayRepository: GameplayRepository
) {
     suspend operator fun invoke(
        clientId: String,
        socialId: String,
        teamId: String,
        languageCode: String,
    ) = gameplayRepository.getOpponentTeam(clientId, socialId, teamId, languageCode)
}
