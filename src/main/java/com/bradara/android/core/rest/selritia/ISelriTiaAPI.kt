package com.bradara.android.core.rest.selritia

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.rest.selritia.model.selritia.LiveBlogsInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The legacy live blog service: the live blogs of one match, each with its tags (reporters, roles,
 * match id, competition). The path and query names are the deployer's; these are placeholders.
 */
interface ISelriTiaAPI {

    @GET("{languageAndCountryCode}/liveblogs")
    suspend fun getSelriTiaInfo(
        @Path("languageAndCountryCode") languageAndCountryCode: String,
        @Query("matchId") matchId: String
    ): NetworkResponse<LiveBlogsInfoResponse, Unit>
}
