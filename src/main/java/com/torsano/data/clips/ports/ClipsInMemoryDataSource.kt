package com.torsano.data.clips.ports

import com.torsano.domain.clips.entities.ClipFeed
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.StateFlow

/**
 * The clip feed held in memory: the collection or search it was loaded for and the feed itself.
 */
interface ClipsInMemoryDataSource {
    val collectionId: StateFlow<String>

    val searchInput: StateFlow<SearchInput?>

    val clipFeed: StateFlow<ClipFeed>

    /** Stores the feed; with [reset] it replaces what was held instead of adding to it. */
    fun saveClipFeed(clipFeed: ClipFeed, reset: Boolean)
}
