/*
 * Serves stored compositions, refreshing them from the feed service when a fetch is requested or
 * the store is empty. collect reads one store snapshot to choose a path, emits Loading with that
 * snapshot, and on success replaces the stored map first. Every path then hands a fresh read of
 * the store to a helper chosen by the call's outcome, so downstream sees stored data rather than
 * the raw response.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

internal class FeedDataSourceImplGetCompositions(
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: FeedDataSourceImpl,
    private val shouldFetch: Boolean
) {
    suspend fun collect(collector: FlowCollector<Resource<Map<String, Composition>>>) {
        val cachedData = dataSource.dataStoreManager.getComposition().first()
        // A null or empty snapshot forces a fetch even when shouldFetch is false.
        if (!shouldFetch && !cachedData.isNullOrEmpty()) {
            collector.emitAll(cachedCompositionsFlow(dataSource.dataStoreManager.getComposition()))
        } else {
            // Loading carries the snapshot, possibly null, so stale data can be shown while the
            // fetch runs.
            collector.emit(Resource.Loading(cachedData))
            val fetchResult = try {
                val networkCallResult = safeApiCall(ioDispatcher) {
                    dataSource.feedService.getCompositions()
                }
                when (networkCallResult) {
                    is ResultWrapper.Success -> {
                        when (val compResponse = networkCallResult.data.data?.value) {
                            // A success without a payload leaves the store untouched.
                            null -> fetchedCompositionsFlow(dataSource.dataStoreManager.getComposition())
                            else -> {
                                // Replace the stored compositions with the freshly fetched ones
                                dataSource.dataStoreManager.removeCompositions()
                                dataSource.dataStoreManager.setCompositions(compResponse.composition?.map {
                                    it.key to dataSource.compositionEntityMapper.toDomain(
                                        it.value
                                    )
                                }?.toMap().orEmpty())
                                fetchedCompositionsFlow(dataSource.dataStoreManager.getComposition())
                            }
                        }
                    }

                    is ResultWrapper.GenericError -> {
                        genericErrorCompositionsFlow(dataSource.dataStoreManager.getComposition(), fetchResult = networkCallResult)
                    }

                    is ResultWrapper.NetworkError -> {
                        networkErrorCompositionsFlow(dataSource.dataStoreManager.getComposition(), fetchResult = networkCallResult)
                    }
                }
            } catch (e: Throwable) {
                // Any throwable from the call, the mapping or the store writes ends here with the
                // exception, instead of propagating.
                failedCompositionsFlow(dataSource.dataStoreManager.getComposition(), e)
            }
            collector.emitAll(fetchResult)
        }
    }
}
