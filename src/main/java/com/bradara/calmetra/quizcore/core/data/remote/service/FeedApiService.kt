package com.bradara.calmetra.quizcore.core.data.remote.service

import com.bradara.calmetra.quizcore.core.data.model.TranslationsResponseModel
import com.bradara.calmetra.quizcore.core.data.model.config.ConfigE
import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseValue
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The quiz's feeds: its config and its translations, each at the URL the config names.
 */
interface FeedApiService {

    @GET
    suspend fun getConfig(@Url feedUrl: String): ConfigE?

    @GET
    suspend fun getTranslation(@Url feedUrl: String): BaseResponseValue<TranslationsResponseModel>
}
