/*
 * Loads GH card configuration and GH card translations over the network. Each method builds its
 * URL from ConfigManager before entering safeApiCall, so only the request and its mapping run
 * inside that wrapper. The config call turns the entity into a domain model, and the translation
 * call fills a caller-supplied template and returns its translations map.
 */
package com.bradara.calmetra.quizcore.core.data.remote.datasource_impl

import com.bradara.calmetra.quizcore.core.business.DataManager
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.data.network.GHCardNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.safeApiCall
import com.bradara.calmetra.quizcore.core.business.utils.toApiResult
import com.bradara.calmetra.quizcore.core.data.model.entity.ghcard.toDomain
import com.bradara.calmetra.quizcore.core.data.remote.service.GHCardApiService

import javax.inject.Inject

class GHCardNetworkDataSourceImpl @Inject constructor(
    private val configManager: ConfigManager,
    private val ghCardApiService: GHCardApiService,
    private val dataManager: DataManager,
    private val store: Store
) : GHCardNetworkDataSource {

    override suspend fun fetchGHCardConfigDetails(configId: String): ApiResult<GHCardConfigModel> {
        // Get the endpoint from the config manager
        var endpoint = configManager.getGHCardConfigDetailsUrl()

        return safeApiCall {
            val entity = ghCardApiService.getGHCardConfigDetails(feedUrl = endpoint)
            // Unlike the feed config, a null entity here becomes a GenericError with a fixed
            // message, not NullDataError.
            if (entity != null) {
                ApiResult.Success(entity.toDomain())
            } else {
                ApiResult.GenericError(
                    null,
                    "Something went wrong!"
                )
            }
        }
    }

    override suspend fun fetchGHCardTranslation(endPointTemplate: String): ApiResult<Map<String, String>?> {
        // Replace placeholders in the template
        val translationBase = configManager.getGHCardTranslationUrl()

        // The template's tokens are filled first, e.g. "t/{{LANG}}_{{PLATFORM_ID}}.json" with
        // language "en" becomes "t/en_3.json".
        val translationEndpoint = endPointTemplate
            .replace("{{PLATFORM_ID}}", "3")
            .replace("{{LANG}}", store.languageCode)

        // The filled endpoint is then spliced into the base at "{translation_end_point}", so a
        // base of "feeds/{translation_end_point}" gives "feeds/t/en_3.json".
        val feedUrl = translationBase.replace("{translation_end_point}", translationEndpoint)

        return safeApiCall {
            ghCardApiService.getTranslation(feedUrl = feedUrl).toApiResult {
                it.translations ?: emptyMap()
            }
        }
    }

}
