/*
 * Each call creates a new MutableStateFlow holding an empty map, used as a lazy initializer in
 * ClipFeedCache.
 */
package com.torsano.cache.clips

import kotlinx.coroutines.flow.MutableStateFlow

internal class EmptyMapStateFlowFactory private constructor() :
    () -> MutableStateFlow<Map<String, Any?>> {
    override fun invoke() = MutableStateFlow<Map<String, Any?>>(emptyMap())

    companion object {
        val instance = EmptyMapStateFlowFactory()
    }
}
