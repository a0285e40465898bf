/*
 * Serves cached translated strings and refreshes that cache by downloading translations for
 * several languages in parallel on the IO dispatcher. Reads go straight to the local data source,
 * while updateLanguages fetches each language remotely, keeps only successful responses keyed by
 * language, and hands that map to the local source in a single save.
 */
package com.bradara.feature.hls.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.hls.api.source.HybridLanguageLocalDataSource
import com.bradara.feature.hls.api.source.HybridLanguageRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@Singleton
public class HybridLanguageRepository @Inject constructor(
    private val remoteDataSource: HybridLanguageRemoteDataSource,
    private val localDataSource: HybridLanguageLocalDataSource,
) {

    public fun get(language: String, competitionCode: String, stringId: String): String =
        localDataSource.getString(language, competitionCode, stringId)

    public suspend fun updateLanguages(languages: ArrayList<String>, force: Boolean) {
        withContext(Dispatchers.IO) {
            // Without the flag, the download is skipped when translations are already cached.
            if (force || !localDataSource.areTranslationsCachedLocally()) {
                val requests = languages.map { language ->
                    async {
                        // A thrown exception and a non-success response both end up discarded
                        // later, so a save may hold fewer languages than requested, or an empty
                        // map if every fetch fails.
                        runCatching { remoteDataSource.hlsApiClient.fetchTranslations(language) }
                            .mapCatching { response ->
                                when (response) {
                                    is NetworkResponse.Success -> {
                                        language to response.body
                                    }
                                    else -> {
                                        null
                                    }
                                }
                            }
                    }
                }

                // If a language code is listed twice, toMap keeps the later result.
                val results = requests.awaitAll()
                    .mapNotNull { it.getOrNull() }
                    .toMap()

                localDataSource.saveLanguageTranslations(results)
            }
        }
    }
}
