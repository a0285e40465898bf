/*
 * Fetches a mixed feed from a URL chosen by the caller and returns it as a Resource.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.data.source.MixedDataSource
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class MixedDataSourceImpl @Inject constructor(
    val feedService: FeedService,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
) : MixedDataSource {

    /**
     * The request goes through safeApiCall on ioDispatcher, and getResource then unwraps the
     * outcome; this lambda only builds the success case, wrapping the returned Int unchanged, so
     * getResource decides how failures look.
     */
    override suspend fun getMixed(url: String): Resource<Int> {
        val resultWrapper = safeApiCall(ioDispatcher) {
            feedService.getMixed(url)
        }
        return getResource(resultWrapper) {
            Resource.Success(it)
        }
    }
}
