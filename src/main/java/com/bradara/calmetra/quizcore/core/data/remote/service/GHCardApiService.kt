/*
 * Retrofit calls for the hub card's feeds, each at a full URL the caller supplies.
 */
package com.bradara.calmetra.quizcore.core.data.remote.service

import com.bradara.calmetra.quizcore.core.data.model.TranslationsResponseModel
import com.bradara.calmetra.quizcore.core.data.model.entity.ghcard.GHCardConfigE
import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseValue
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The gaming hub card's feeds: its config and its translations.
 */
interface GHCardApiService {

    @GET
    suspend fun getGHCardConfigDetails(@Url feedUrl: String): GHCardConfigE?

    @GET
    suspend fun getTranslation(@Url feedUrl: String): BaseResponseValue<TranslationsResponseModel>
}
