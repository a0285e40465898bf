/*
 * Fetches moment and story counts from the content service, reading an API key from the app's
 * manifest metadata before each call. Each public method returns null without making a request
 * when the key is absent. Otherwise it passes the service response to a shared handler, which
 * unwraps a success body and logs and returns null for every failure kind.
 */
package com.bradara.feature.storyteller.api.data

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.storyteller.api.data.model.StorytellerCountModel
import javax.inject.Inject
import timber.log.Timber

class StorytellerContentRemoteDataSource @Inject internal constructor(
    private val service: StorytellerContentService,
    private val constants: StorytellerConstants,
) {

    /**
     * Callers see only a body or null, so a server, network or unknown error cannot be told apart
     * after this point.
     */
    private fun <T : Any> handleResponse(response: NetworkResponse<T, Unit>): T? {
        return when (response) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.ServerError -> {
                Timber.e((response.error))
                null
            }
            is NetworkResponse.NetworkError -> {
                Timber.e((response.error))
                null
            }
            is NetworkResponse.UnknownError -> {
                Timber.e((response.error))
                null
            }
        }
    }

    private fun getApiKey(): String? {
        val ai: ApplicationInfo = constants.context.packageManager.getApplicationInfo(
            constants.context.packageName,
            PackageManager.GET_META_DATA,
        )
        // Reads the key from the manifest meta-data; getString returns null when no entry has this
        // name.
        return ai.metaData.getString("com.bradara.feature.storyteller.api.API_KEY")
    }

    suspend fun getMomentsCount(environmentKey: String): StorytellerCountModel? {
        val apiKey = getApiKey() ?: return null
        val response: NetworkResponse<StorytellerCountModel, Unit> = service.getMomentsCount(
            environmentKey,
            apiKey,
        )
        return handleResponse<StorytellerCountModel>(response)
    }

    suspend fun getStoriesCount(environmentKey: String): StorytellerCountModel? {
        val apiKey = getApiKey() ?: return null
        val response: NetworkResponse<StorytellerCountModel, Unit> = service.getStoriesCount(
            environmentKey,
            apiKey,
        )
        return handleResponse(response)
    }
}
