/*
 * Serves my-team records from the local cache by passing every call straight to the DAO with no
 * mapping: reads return the DAO's Flows as they are, while insert and deleteAll are suspend calls.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * One instance is shared across the injection graph, so every consumer goes through the same DAO.
 */
@Singleton
internal class MyTeamCacheDataSourceImpl @Inject constructor(
    private val myTeamDao: MyTeamDataDao,
) : MyTeamCacheDataSource {
    override fun getAllMyTeams(): Flow<List<MyTeamData>?> = myTeamDao.getAll()

    override suspend fun insert(data: MyTeamData) {
        myTeamDao.insert(data)
    }

    override fun getMyTeamByMdId(mdId: Int): Flow<MyTeamData?> {
        return myTeamDao.get(mdId)
    }
    override suspend fun deleteAll() {
        myTeamDao.deleteAll()
     }
}
