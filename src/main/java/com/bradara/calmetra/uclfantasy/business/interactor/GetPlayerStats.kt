/*
 * Exposes player detail stats as a callable object. Invoking it with a player id returns the
 * repository's flow for that id unchanged, so what it emits, including a possible null stats
 * value, comes from the repository.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerStatsRepository
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class GetPlayerStats @Inject constructor(
    private val playerStatsRepository: PlayerStatsRepository
) {
    operator fun invoke(playerId: String): Flow<ResourceNew<PlayerDetailStats?>> {
        return playerStatsRepository.getPlayerStats(playerId)
    }
}
