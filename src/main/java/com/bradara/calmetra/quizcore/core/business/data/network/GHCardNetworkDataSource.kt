/*
 * Fetches the hub card's config and translations, each wrapped in ApiResult.
 */
package com.bradara.calmetra.quizcore.core.business.data.network

import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult

/**
 * The gaming hub card call of the quiz API.
 */
interface GHCardNetworkDataSource {
    suspend fun fetchGHCardConfigDetails(configId: String): ApiResult<GHCardConfigModel>

    /**
     * Takes an endpoint template rather than a language; the translation map may be null.
     */
    suspend fun fetchGHCardTranslation(endPointTemplate: String): ApiResult<Map<String, String>?>
}
