/*
 * Fetches the app config feed and a translation feed over the network and returns each as an
 * ApiResult. Both methods run their request inside safeApiCall. getConfig maps the response entity
 * to the domain Config through ConfigEMapper, while getTranslations first asks ConfigManager for
 * the language's feed URL and then extracts the key-to-text map.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.data.network.FeedNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.business.utils.toApiResult
import com.bradara.calmetra.quizcore.core.data.mapper.config.ConfigEMapper
import com.bradara.calmetra.quizcore.core.data.remote.service.FeedApiService

import javax.inject.Inject

internal class FeedNetworkDataSourceImpl @Inject constructor(
    private val configEMapper: ConfigEMapper,
    private val configManager: ConfigManager,
    private val feedApiService: FeedApiService,
    private val dataManager: DataManager,
    private val store: Store,
) : FeedNetworkDataSource {

    override suspend fun getConfig(): ApiResult<Config?> {
        return safeApiCall {
            // The "{competitionType}" token stays in the path as written and is passed unchanged
            // to the service.
            val configUrl = "/quiz/feeds/config/{competitionType}-apps.json"

                    val configEntity = feedApiService.getConfig(
                        feedUrl = configUrl
                    )

                    // A null entity makes this if-else yield null, which the Elvis below turns
                    // into NullDataError; otherwise the mapped config is wrapped in Success.
                    if (configEntity != null) {
                        ApiResult.Success(configEMapper.toDomain(configEntity))
                    }else{
                        null
                    } ?:
                    ApiResult.NullDataError
                }

    }

    /**
     * Fetch translations using the translation URL from config store
     */
    override suspend fun getTranslations(languageCode: String): ApiResult<Map<String, String>?> {
        return safeApiCall {
            // Get translation URL from config store for the requested language code
            val translationUrl = configManager.getTranslationUrl(languageCode)
            feedApiService.getTranslation(feedUrl = translationUrl).toApiResult {
                // A response without a translations field still yields a map, which is empty
                // rather than null.
                it.translations ?: emptyMap()
            }
        }
    }

    companion object {
        private const val TAG = "FeedNetworkDataSourceIm"
    }
}
