/*
 * Requests the compositions feed and returns the response unchanged.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.weurofantasy.framework.datasource.model.feed.CompositionResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService

class CompositionsFetcher(
    private val dataSource: FeedDataSourceImpl,
) {
    suspend operator fun invoke(): BaseResponse<CompositionResponse> = with(dataSource) {
        // Both the service and the URL builder come from the data source, and the URL is resolved
        // again on each call.
        feedService.getCompositions(
            endpointManager.getCompositionUrl()
        )
    }
}
