/*
 * Retrofit interface for one broadcasters listing path, which can be queried by a date range or by
 * round and match day. Both queries are paged with offset and limit.
 */
package com.bradara.features.broadcasters.di

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.broadcasters.model.BroadcasterResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IBroadcasterApi {
	@GET("v1/broadcasters")
	suspend fun fetchBroadcastersByDate(
		@Query("startDate")
		date: String?,
		@Query("endDate")
		endDate: String?,
		@Query("offset")
		offset: Int,
		@Query("limit")
		limit: Int
	): NetworkResponse<BroadcasterResponse, Unit>

	/**
	 * Uses the same path as the date query; Retrofit leaves a null roundId or matchDayId out of
	 * the request.
	 */
	@GET("v1/broadcasters")
	suspend fun fetchBroadcastersByRound(
		@Query("roundId")
		roundId: String?,
		@Query("matchDayId")
		matchDayId: String?,
		@Query("offset")
		offset: Int,
		@Query("limit")
		limit: Int
	): NetworkResponse<BroadcasterResponse, Unit>
}
