/*
 * Contract for loading the app configuration and a map of translations for one language, each
 * wrapped in a Resource that carries success or failure.
 */
package com.bradara.calmetra.quizcore.core.business.repository

import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.utils.Resource

interface FeedRepository {
    suspend fun getConfig(refresh: Boolean = false): Resource<Config>
    suspend fun getTranslations(languageCode: String, refresh: Boolean = false): Resource<Map<String, String>>
}
