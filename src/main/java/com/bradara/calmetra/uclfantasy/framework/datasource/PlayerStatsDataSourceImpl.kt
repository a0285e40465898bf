/*
 * Loads one player's detailed stats from a remote feed and exposes them as a resource-wrapped
 * flow. On collection it reads the current config from the store, builds the feed path from a
 * template, calls the feed service on the IO dispatcher, and converts the response into a success
 * or error.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.source.PlayerStatsDataSource
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.business.utils.getResourceNew
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.PlayerStatsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class PlayerStatsDataSourceImpl @Inject constructor(
    private val feedService: FeedService,
    private val playerStatsEntityMapper: PlayerStatsEntityMapper,
    private val store: Store
) : PlayerStatsDataSource {

    /**
     * Cold flow: nothing runs until collected, and each collection makes one request and emits one
     * value.
     */
    override fun getPlayerStats(playerId: String): Flow<ResourceNew<PlayerDetailStats?>> = flow {
        val config = store.config
        // The placeholders are filled in order; for example, a template
        // "stats/{{tourId}}/{{playerId}}.json" with TOURID 5 and playerId "42" gives
        // "services/feeds/stats/5/42.json".
        val url = "services/feeds/${config?.popupStatsUrl?.replace("{{tourId}}",config.TOURID.toString())?.replace("{{playerId}}",playerId)}"
        val response = safeApiCall(Dispatchers.IO) {
            feedService.getPlayerStats(url)
        }
        emit(getResourceNew(response) {
            // A return value of 1 means success; the mapped stats may still be null if data or its
            // value is absent.
            when (it.getResponseRetVal()) {
                1 -> ResourceNew.Success(
                    it.data?.value?.let { value ->
                        playerStatsEntityMapper.toDomain(value)
                    }
                )

                else -> ResourceNew.Error(Throwable(it.meta.message))
            }
        })
    }

}
