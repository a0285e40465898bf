package com.bradara.feature.core.ads

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.ads.models.Sponsor
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The sponsor service. Retrofit leaves null query values out of the URL.
 */
interface ISponsorServiceApi {
    /**
     * The sponsors of the given competitions, asked for as comma separated "id:PHASE" entries.
     */
    @GET("v1/sponsors")
    suspend fun getSponsors(
        @Query("competitions") competitions: String,
        @Query("locale") locale: String?,
        @Query("theme") theme: String?,
        @Query("platform") platform: Platform,
        @Query("currentDateTime") currentDateTime: String?,
    ): NetworkResponse<List<Sponsor>, Unit>

    enum class Platform {
        ANDROID
    }
}
