package com.torsano.domain.clips.ports

import com.torsano.domain.clips.entities.ClipFeed

/**
 * Loads the clip feed of the current collection or search and keeps it for the clip screens.
 */
interface ClipsRepository {
    /**
     * Fetches the feed and stores it; reset replaces the stored clips, paged asks for the first
     * page only, and initialClipId is loaded on its own when the feed lacks it. onLoaded is told
     * whether the load succeeded.
     */
    suspend fun fetchClipFeed(
        reset: Boolean,
        forceRefresh: Boolean,
        paged: Boolean,
        initialClipId: String?,
        onLoaded: (suspend (Boolean) -> Unit)?,
    ): ClipFeed
}
