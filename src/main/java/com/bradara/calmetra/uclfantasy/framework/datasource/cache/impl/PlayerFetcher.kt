/*
 * Fetches the player feed for one tour and matchday. The tour, language and matchday placeholders
 * in the store's configured template are filled, and the resulting path goes to the data source's
 * feed service.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerResponse

class PlayerFetcher(
    private val impl: PlayersDataSourceImpl,
    private val tourId: String,
    private val matchdayId: Int
) {
    suspend fun fetch(): BaseResponse<PlayerResponse> {
        val config = impl.store.config
        // Fill the placeholders of the configured player feed template
        val url = config?.playerUrl?.replace("{{tourId}}", tourId)
            ?.replace("{{lang}}", FantasyCalmeTraConstant.languageCode)
            ?.replace("{{matchdayId}}", matchdayId.toString())
            ?: throw IllegalStateException("Player feed template is not loaded")
        // For example, template "players_{{tourId}}_{{matchdayId}}.json" with tourId "7" and
        // matchdayId 3 requests "services/feeds/players_7_3.json".
        return impl.feedService.getPlayers(
            "services/feeds/" + url
        )
    }
}
