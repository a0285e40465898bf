/*
 * Scoped as a singleton, this returns the gameplay repository's flow of game-day data wrapped in
 * Resource states. The GameDay may be null, and forceRefresh is passed through unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class GetGameDays @Inject constructor(private val gameplayRepository: GameplayRepository) {
    operator fun invoke(
        forceRefresh: Boolean,
    ): Flow<Resource<GameDay?>> {
        return gameplayRepository.getGameDays(forceRefresh)
    }
}
