/*
 * Exposes the repository's flow of locally stored players for the given ids, unmapped, so
 * emissions and their order are whatever getAllLocalPlayers supplies.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetLocalPlayers @Inject constructor(
    private val playerRepository: PlayerRepository
) {
    operator fun invoke(ids: List<String>): Flow<List<Player>> {
        return playerRepository.getAllLocalPlayers(ids)
    }
}
