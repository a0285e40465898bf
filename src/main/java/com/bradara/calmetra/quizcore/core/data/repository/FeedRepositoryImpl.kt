/*
 * Serves the app config and per-language translation maps from the cache first, falling back to
 * the network. Both methods follow the same path: return the first cached emission unless a
 * refresh is forced, otherwise call the network source. A successful non-null payload is written
 * back to the cache and returned, and every other outcome becomes Resource.Error.
 */
package com.bradara.calmetra.quizcore.core.data.repository

import com.bradara.calmetra.quizcore.core.business.data.cache.ConfigCacheDataSource
import com.bradara.calmetra.quizcore.core.business.data.cache.TranslationCacheDataSource
import com.bradara.calmetra.quizcore.core.business.data.network.FeedNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.repository.FeedRepository
import com.bradara.calmetra.quizcore.core.business.utils.ApiResult
import com.bradara.calmetra.quizcore.core.business.utils.F1Throwable
import com.bradara.calmetra.quizcore.core.business.utils.NullDataException
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedRepositoryImpl @Inject constructor(
    private val feedNetworkDataSource: FeedNetworkDataSource,
    private val configCacheDataSource: ConfigCacheDataSource,
    private val translationCacheDataSource: TranslationCacheDataSource,
) : FeedRepository {

    override suspend fun getConfig(forceRefresh: Boolean): Resource<Config> {
        // Only the first emission of the cache flow is read. If the flow is empty or emits null,
        // control falls through to the network, just as it does when forceRefresh is true.
        configCacheDataSource.config.firstOrNull()?.let { cachedConfig ->
            if (!forceRefresh) {
                return Resource.Success(cachedConfig)
            }
        }

        return when (val result = feedNetworkDataSource.getConfig()) {
            is ApiResult.Success -> {
                // A success with null data is reported as NullDataException, and nothing is
                // written to the cache.
                val configData = result.data ?: return Resource.Error(NullDataException)
                // Storing the fresh config here is what lets the next non-forced call return from
                // the cache.
                configCacheDataSource.addConfig(configData)
                Resource.Success(configData)
            }
            is ApiResult.GenericError -> Resource.Error(F1Throwable(message = result.message ?: ""))
            is ApiResult.NetworkError -> Resource.Error(F1Throwable(message = result.message ?: ""))
            else -> Resource.Error(NullDataException)
        }
    }

    override suspend fun getTranslations(
        language: String,
        forceRefresh: Boolean,
    ): Resource<Map<String, String>> {
        // The cache lookup is keyed by language, so a cached map for one language never answers a
        // request for another.
        translationCacheDataSource.getTranslations(language).firstOrNull()?.let { cachedTranslations ->
            if (!forceRefresh) {
                return Resource.Success(cachedTranslations)
            }
        }

        return when (val result = feedNetworkDataSource.getTranslations(language)) {
            is ApiResult.Success -> {
                val translationsData = result.data ?: return Resource.Error(NullDataException)
                // The map is stored under the same language key that the lookup above reads.
                translationCacheDataSource.addTranslations(language, translationsData)
                Resource.Success(translationsData)
            }
            is ApiResult.GenericError -> Resource.Error(F1Throwable(message = result.message ?: ""))
            is ApiResult.NetworkError -> Resource.Error(F1Throwable(message = result.message ?: ""))
            else -> Resource.Error(NullDataException)
        }
    }
}
