package com.bradara.feature.homefeed.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The relevancy service: the home feed's items for one feed and client, ranked for the given market
 * ids (the followed teams). The repository reads only the success body.
 */
interface IRelevancyApi {
    @GET("v1/feeds/{feedId}")
    suspend fun fetchFeed(
        @Path("feedId") feedId: String,
        @Query("clientId") clientId: String,
        @Query("marketIds") marketIds: String?,
    ): NetworkResponse<List<FeedItemTeaser>, Any>
}
