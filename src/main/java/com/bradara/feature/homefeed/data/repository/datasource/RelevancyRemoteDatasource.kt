/*
 * Passes feed requests straight to the Relevancy API and returns its NetworkResponse, so the
 * caller handles success and error cases itself.
 */
package com.bradara.feature.homefeed.data.repository.datasource

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.api.IRelevancyApi
import javax.inject.Inject

class RelevancyRemoteDatasource @Inject constructor(
    private val relevancyApi: IRelevancyApi,
) {
    /**
     * marketIds may be null and is passed to the API unchanged.
     */
    suspend fun fetchFeed(feedId: String, clientId: String, marketIds: String?): NetworkResponse<List<FeedItemTeaser>, Any> =
        relevancyApi.fetchFeed(feedId, clientId, marketIds)
}
