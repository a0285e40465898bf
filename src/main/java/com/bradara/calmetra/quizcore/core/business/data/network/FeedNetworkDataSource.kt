package com.bradara.calmetra.quizcore.core.business.data.network

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult

/**
 * The calls for the quiz's config and translations feeds.
 */
interface FeedNetworkDataSource {
    suspend fun getConfig(): ApiResult<Config?>

    suspend fun getTranslations(languageCode: String): ApiResult<Map<String, String>?>
}
