/*
 * Supplies the home feed as a Result of FeedItemTeaser lists, either from a bundled resource that
 * the injected config picks or from the relevancy remote source. Remote settings choose the feed
 * and client ids, with fixed fallbacks, and the config supplies market ids that are joined into
 * one argument. Network outcomes are reduced to a success or a single IOException failure, so
 * callers never handle NetworkResponse.
 */
package com.bradara.feature.homefeed.data.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.homefeed.data.repository.config.IHomeFeedRepositoryConfig
import com.bradara.feature.homefeed.data.repository.datasource.RelevancyLocalDataSource
import com.bradara.feature.homefeed.data.repository.datasource.RelevancyRemoteDatasource
import dagger.Lazy
import java.io.IOException
import javax.inject.Inject

class HomeFeedV2Repository @Inject constructor(
    private val rsRepository: RSRepository,
    private val relevancyRemoteDataSource: RelevancyRemoteDatasource,
    private val relevancyLocalDataSource: Lazy<RelevancyLocalDataSource>,
    private val homeFeedRepositoryConfig: Lazy<IHomeFeedRepositoryConfig>
) {

    /**
     * Loads home feed data either from a bundled resource or the remote API.
     *
     * @param isLocal Whether to load data from the bundled resource or the remote API.
     */
    suspend fun loadHomeFeed(isLocal: Boolean): Result<List<FeedItemTeaser>> {
        return if (isLocal) {
            // The lazy local data source is resolved only on this path, while the remote path
            // still resolves the config to get the market ids.
            loadLocalData(homeFeedRepositoryConfig.get().getMock())
        } else {
            loadRemoteData()
        }
    }

    /**
     * Loads home feed data from a bundled resource.
     */
    private suspend fun loadLocalData(
        resourceId: Int
    ): Result<List<FeedItemTeaser>> {
        return relevancyLocalDataSource.get().loadHomeFeed(resourceId)
    }

    /**
     * Loads home feed data from the remote API.
     */
    private suspend fun loadRemoteData(): Result<List<FeedItemTeaser>> {
        // getHomeContent is called once for each id, so each one falls back on its own; for
        // example, a missing relevancyFeedId gives UCL_GROUP while a set relevancyClientId is
        // kept.
        val feedId = rsRepository.getHomeContent()?.relevancyFeedId ?: "UCL_GROUP"
        val clientId = rsRepository.getHomeContent()?.relevancyClientId ?: "UCL_ANDROID"
        val marketIds = homeFeedRepositoryConfig.get().getFeedItems()

        val response = relevancyRemoteDataSource.fetchFeed(feedId, clientId, marketIds.joinListSafely())

        return when (response) {
            is NetworkResponse.Success<List<FeedItemTeaser>, Any> -> {
                Result.success(response.body.toList())
            }
            is NetworkResponse.ServerError<List<FeedItemTeaser>, Any>,
            is NetworkResponse.NetworkError<List<FeedItemTeaser>, Any>,
            is NetworkResponse.UnknownError<List<FeedItemTeaser>, Any> -> {
                // Server, network and unknown errors all collapse into the same message, so the
                // failure does not keep the original response.
                Result.failure(IOException("Error loading home feed"))
            }
        }
    }
}
