package com.torsano.data.clips.ports

import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.entities.ClipFeed
import com.torsano.ui.search.SearchInput

/**
 * Where clip feeds come from: a collection's feed or one of its pages, a search, one clip by id.
 * A failed request throws.
 */
interface ClipsRemoteDataSource {
    suspend fun getClipFeed(forceRefresh: Boolean, collectionId: String, page: Int, cursor: String?): ClipFeed

    suspend fun getClipFeedPage(collectionId: String, page: Int, cursor: String?): ClipFeed

    suspend fun searchClips(searchInput: SearchInput): ClipFeed

    suspend fun getClip(clipId: String, isPreview: Boolean): Clip

    /** Loads the clip's media ahead of time; the count of items it prefetched. */
    suspend fun prefetchClip(clipId: String): Int
}
