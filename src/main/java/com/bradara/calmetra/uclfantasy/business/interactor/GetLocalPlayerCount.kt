/*
 * Suspends and returns the count of locally stored players for an id straight from
 * PlayerRepository.getPlayersCount.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import javax.inject.Inject

class GetLocalPlayerCount @Inject constructor(
    private val playerRepository: PlayerRepository
) {

    suspend operator fun invoke(id: String): Int {
        return playerRepository.getPlayersCount(id)
    }
}
