/*
 * Passes a game day, tour id and refresh flag straight to the players data source and returns its
 * flow of player lists wrapped in Resource states, adding no logic of its own.
 */
package com.bradara.calmetra.uclfantasy.business.interactor

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class FetchPlayers @Inject constructor(
    private val playersDataSource: PlayersDataSource
) {
    operator fun invoke(gameDayId: Int, tourId: String, forceRefresh: Boolean): Flow<Resource<List<Player>>> {
        return playersDataSource.getAllPlayers(gameDayId, tourId, forceRefresh)
    }
}
