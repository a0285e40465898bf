package com.torsano.cliprefactoring.domain.repository

import com.torsano.cliprefactoring.data.cache.model.CachedClip
import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.search.SearchInput

/**
 * The clips that the clip screens load, search and follow by category. ClipRepositoryImpl reads
 * the API and keeps feeds in the feed cache.
 */
interface ClipRepository {
    /** One page of the feed under key; page 0 replaces what the cache held for it. */
    suspend fun loadClipFeed(page: Int, key: ClipKey, clipId: String?, refresh: Boolean): OperationResult<CachedClipFeed>

    suspend fun searchClips(input: SearchInput): OperationResult<CachedClipFeed>

    suspend fun followCategory(categoryId: String, categoryType: String?)

    suspend fun unfollowCategory(categoryId: String, categoryType: String?)

    suspend fun getClip(clipId: String): OperationResult<CachedClip>

    suspend fun getFollowCategoryStatus(): OperationResult<FollowCategoryStatusModel>

    fun containsViewedClips(clipId: String): Boolean
}
