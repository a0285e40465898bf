/*
 * Keeps a URL and, when invoked, fetches that page of players through the data source's feed
 * service.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerResponse

internal class PaginatedPlayersRequest(
    private val dataSource: PlayersDataSourceImpl,
    private val url: String
) {
    /**
     * Every call repeats the request with the same URL.
     */
    suspend operator fun invoke(): BaseResponse<PlayerResponse> =
        dataSource.feedService.getPlayers(url)
}
