package com.bradara.feature.hls.api

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The hybrid language service: one language's translations, by section (a competition code or
 * "generic") and then by string id, as the bundled raw files hold them.
 */
interface IHybridLanguageServiceApi {
    @GET("{language}.json")
    suspend fun fetchTranslations(
        @Path("language") language: String
    ): NetworkResponse<Map<String, Map<String, String>>, Any>
}
