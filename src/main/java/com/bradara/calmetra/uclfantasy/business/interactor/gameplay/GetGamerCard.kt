/*
 * Exposes the gamer-card lookup as a callable use case by forwarding its four strings, unchanged
 * and in the same order, to GameplayRepository.getGameCard.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class GetGamerCard @Inject
constructor(
    private val gameplayRepository: GameplayRepository
) {
    // Not a suspend function: it only returns the repository's Flow, which the caller collects to
    // receive Resource values whose GamerCard may be null.
    operator fun invoke(
        optType: String,
        clientId: String,
        socialId: String,
        languageCode: String,
    ): Flow<Resource<GamerCard?>> {
        return gameplayRepository.getGameCard(optType, clientId, socialId, languageCode)
    }
}
