/*
 * Backs ShareTeamStore with the Room ShareTeamData table, as one shared instance that hands each
 * call to the DAO.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache

import com.bradara.calmetra.uclfantasy.business.data.ShareTeamStore
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.ui.shareteam.ShareTeamData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoomShareTeamData @Inject constructor(
    private val shareTeamDataDao: ShareTeamDataDao
): ShareTeamStore {

    override suspend fun add(id: String, data: ShareTeamData) {
        // The copy replaces any id already in data, so the stored row is keyed by the argument.
        shareTeamDataDao.insert(data.copy(id = id))
    }

    override suspend fun clear() {
        shareTeamDataDao.delete()
    }

    override suspend fun get(id: String): ShareTeamData? {
        return shareTeamDataDao.getShareTeamData(id)
    }

}
