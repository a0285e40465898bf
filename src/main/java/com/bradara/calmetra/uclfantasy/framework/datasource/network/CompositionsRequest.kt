/*
 * Calling an instance fetches the compositions feed through the given FeedDataSourceImpl and
 * returns its BaseResponse unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionResponse

class CompositionsRequest(
    private val dataSource : FeedDataSourceImpl
) {
    suspend operator fun invoke(): BaseResponse<CompositionResponse> {
        // The endpoint manager is asked for the URL again on every call.
        return dataSource.feedService.getCompositions(dataSource.endpointManager.getCompositionUrl())
    }
}
