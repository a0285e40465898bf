package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData
import kotlinx.coroutines.flow.Flow

/**
 * The user's team kept for each match day, so the team screens show it before the network answers.
 */
interface MyTeamCacheDataSource {
    fun getAllMyTeams(): Flow<List<MyTeamData>?>
    suspend fun insert(data: MyTeamData)
    fun getMyTeamByMdId(mdId: Int): Flow<MyTeamData?>
    suspend fun deleteAll()
}
