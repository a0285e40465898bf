package com.torsano.cliprefactoring.data.cache

import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.providers.ShareSuccessModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The clip cache in memory: the feeds by key with a state flow each, the ids of viewed clips
 * (what IsClipCachedUseCase asks), the ids cached while viewing is recorded, the categories
 * followed by entity type, the last clip that changed, the share that waits for its result and
 * how often each clip was shared (by clip id).
 */
internal class ClipCache2 : ClipCache {
    val feeds: MutableMap<ClipKey, CachedClipFeed> = mutableMapOf()
    val flows: MutableMap<ClipKey, MutableStateFlow<CachedClipFeed?>> = mutableMapOf()
    val viewedClipIds: MutableSet<String> = mutableSetOf()
    val cachedClipIds: MutableSet<String> = mutableSetOf()
    val followedCategoriesFlow: MutableStateFlow<Map<String, List<String>>> = MutableStateFlow(emptyMap())
    val clipStateFlow: MutableStateFlow<ClipModel?> = MutableStateFlow(null)
    var shareSuccess: ShareSuccessModel? = null
    val sharedClipCounts: MutableMap<String, Int> = mutableMapOf()
}
