/*
 * Exposes a player's detailed stats as a flow of ResourceNew from PlayerStatsRepository and passes
 * it through unchanged.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerStatsRepository
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import dagger.hilt.android.scopes.ViewModelScoped
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Hilt keeps one instance per ViewModel. The stats payload inside each ResourceNew may be null.
 */
@ViewModelScoped
class GetPlayerInformation @Inject constructor(
    private val playerStatsRepository: PlayerStatsRepository
) {
    operator fun invoke(playerId: String): Flow<ResourceNew<PlayerDetailStats?>> {
        return playerStatsRepository.getPlayerStats(playerId)
    }
}
