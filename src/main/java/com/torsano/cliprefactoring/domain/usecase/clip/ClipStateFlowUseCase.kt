package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Use case for retrieving the ClipStateFlow for a specific clip key.
 * Encapsulates the access to the cache storage stateFlows map.
 */
internal class ClipStateFlowUseCase(
    private val clipRepository: ClipRepositoryImpl
) {

    /**
     * Gets or creates a ClipStateFlow for the given key.
     *
     * @param key The clip key
     * @return [ClipStateFlow] for the given key
     */
    fun getClipFlow(key: ClipKey): ClipStateFlow {
        // Requires the repository's cache data source to be a ClipFeedCacheImpl; any other
        // implementation makes this cast throw ClassCastException.
        val stateFlowMap = (clipRepository.cacheDataSource as ClipFeedCacheImpl).getCacheStorage().stateFlows
        // A missing key gets a new flow starting at null, stored in the map so later calls share
        // it.
        val internalStateFlow = stateFlowMap.getOrPut(key) { MutableStateFlow(null) }
        return ClipStateFlow(internalStateFlow)
    }
}
