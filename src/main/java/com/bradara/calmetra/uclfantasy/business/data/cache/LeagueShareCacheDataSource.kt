package com.bradara.calmetra.uclfantasy.business.data.cache

import com.bradara.calmetra.uclfantasy.business.domain.shareleague.LeagueShareGraphicData

/**
 * The league share graphics already made, kept on the device by id; get answers null for an id
 * that has none.
 */
interface LeagueShareCacheDataSource {
    suspend fun addLeagueShareGraphic(leagueShare: LeagueShareGraphicData)
    suspend fun getLeagueShareGraphic(id: String): LeagueShareGraphicData?
    suspend fun removeLeagueShareGraphic(id: String)
}
