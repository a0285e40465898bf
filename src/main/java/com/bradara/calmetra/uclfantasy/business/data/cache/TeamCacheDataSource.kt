package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.Team
import kotlinx.coroutines.flow.Flow

/**
 * The tournament's teams kept on the device, as last fetched from the teams feed.
 */
interface TeamCacheDataSource {
    fun getTeams(): Flow<List<Team>>

    suspend fun insertAll(teams: List<Team>)

    suspend fun deleteAll()
}
