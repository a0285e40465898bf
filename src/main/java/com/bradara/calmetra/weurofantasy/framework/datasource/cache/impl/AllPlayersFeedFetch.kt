/*
 * Builds the player feed path for one tour and matchday from the URL template held in the data
 * source's store, then fetches it through that data source's feed service. The instance is run by
 * invoking it like a function.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerResponse

class AllPlayersFeedFetch(
    private val dataSource: PlayersDataSourceImpl,
    private val tourId: String,
    private val matchdayId: Int,
) {


    /**
     * The language code comes from FantasyCalmeTraConstant, unlike the paged path, which always
     * requests "en".
     */
    suspend operator fun invoke(): BaseResponse<PlayerResponse> {
        // Each placeholder is replaced with its value. A missing config or template throws instead
        // of requesting a path that still has placeholders in it.
        val playersUrl = dataSource.store.config?.playerUrl
            ?.replace("{{tourId}}", tourId)
            ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
            ?.replace("{{matchdayId}}", matchdayId.toString())
            ?: throw IllegalStateException("Player feed template is not loaded")

        return dataSource.feedService.getPlayers("services/feeds/" + playersUrl)
    }

}
