package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.toClipFeedModel
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Use case for retrieving the clip feed flow for a specific clip key.
 * Encapsulates the access to the cache storage stateFlows map.
 */
internal class ClipStateFlowUseCase(
    internal val clipRepository: ClipRepositoryImpl
) {

    /**
     * Gets or creates the feed flow for the given key.
     *
     * @param key The clip key
     * @return the cached feed of the key as a domain model, null while none is cached
     */
    fun getClipFlow(key: ClipKey): Flow<ClipFeedModel?> {
        // Requires the repository's cache data source to be a ClipFeedCacheImpl; any other
        // implementation makes this cast throw ClassCastException.
        val stateFlowMap = (clipRepository.cacheDataSource as ClipFeedCacheImpl).cacheStorage.flows
        // A missing key gets a new flow starting at null, stored in the map so later calls share
        // it.
        val internalStateFlow = stateFlowMap.getOrPut(key) { MutableStateFlow(null) }
        // A null feed is passed on as null, not skipped.
        return internalStateFlow.map { it?.toClipFeedModel() }
    }
}
