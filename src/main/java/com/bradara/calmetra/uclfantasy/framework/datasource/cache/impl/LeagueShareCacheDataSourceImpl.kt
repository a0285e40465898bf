/*
 * Saves, reads and deletes league share graphics in the local Room table, keyed by id. Field
 * values are copied between LeagueShareGraphicData and LeagueShareEntity.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.entity.LeagueShareEntity
import javax.inject.Inject

/**
 * Cache data source for local caching.
 */
class LeagueShareCacheDataSourceImpl @Inject constructor(private val leagueShareGraphicDao: LeagueShareGraphicDao) :
    LeagueShareCacheDataSource {

    override suspend fun addLeagueShareGraphic(leagueShare: LeagueShareGraphicData) {
        // Fields are passed by position: metaUrl goes into meta, shareGraphicUrl into imageUrl and
        // shareGraphic916Url into image916Url. All are Strings, so reordering the constructor
        // still compiles but swaps the values.
        leagueShareGraphicDao.insert(
            LeagueShareEntity(
                leagueShare.id,
                leagueShare.metaUrl,
                leagueShare.shareGraphicUrl,
                leagueShare.shareGraphic916Url
            )
        )
    }

    override suspend fun getLeagueShareGraphic(id: String): LeagueShareGraphicData? {
        val shareEntity = leagueShareGraphicDao.get(id)
        shareEntity?.let {
            // Rebuilds the domain object by position in the same order used on insert, so each
            // value returns to its original field.
            return LeagueShareGraphicData(
                it.id,
                it.meta,
                it.imageUrl,
                it.image916Url
            )
        }
        // Reached only when the DAO finds no row for this id.
        return null
    }

    override suspend fun removeLeagueShareGraphic(id: String) {
        leagueShareGraphicDao.delete(id)
    }
}
