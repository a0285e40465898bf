/*
 * Loads clip feeds, search results and single clips from the remote source, converts them to
 * cached models, and keeps follow state in step across a shared flow, a followed-categories store
 * and user attributes. loadClipFeed does most of the work: it fetches one page, sorts it (in
 * batches when paging is enabled in settings), may put a requested clip in front, then saves that
 * page merged with earlier cached pages while returning only the current page. Viewed state comes
 * from containsViewedClips, which is passed to every response mapper here. Follow and unfollow
 * choose their storage from the settings' followFrom value, then update the matching category
 * attribute.
 */
package com.torsano.cliprefactoring.data.repository

import com.torsano.Storyteller
import com.torsano.cliprefactoring.data.cache.model.CachedClip
import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.data.cache.model.CachedClipMapper
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource2
import com.torsano.cliprefactoring.data.remote.request.FollowCategoryRequest
import com.torsano.cliprefactoring.data.remote.response.clip.toCachedClip
import com.torsano.cliprefactoring.data.remote.response.clip.toCachedClipFeed
import com.torsano.cliprefactoring.domain.comparators.SortOrders
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.domain.model.followcategory.SpecificCategoryStatusModel
import com.torsano.cliprefactoring.domain.repository.ClipRepository
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.UserService
import com.torsano.device.userattibutes.FollowedCategoriesStore
import com.torsano.domain.repositories.ClipRepositoryFacade
import com.torsano.domain.repositories.UserAttributesRepositoryImpl
import com.torsano.domain.usecases.attributes.normalizeAttributes
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.common.orFalse
import com.torsano.remote.common.ApiException
import com.torsano.ui.search.DateFilter
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.update

/**
 * Repository implementation for clip operations.
 *
 * Consumes [ClipDataSource2] (remote), [ClipDataSource] (cache), and
 * [FollowedCategoriesStore] (follow category operations).
 */
internal class ClipRepositoryImpl(
    private val remoteDataSource: ClipDataSource2,
    val cacheDataSource: ClipDataSource,
    private val userAttributes: ClipRepositoryFacade,
    private val userService: UserService,
    val settingsRepository: SettingsRepository2,
    val followableCategoryDataSource: FollowedCategoriesStore,
) : ClipRepository {

    /**
     * Returns only the clips of the requested page, while the cache under key builds up all pages
     * loaded since the last page 0.
     */
    override suspend fun loadClipFeed(
        page: Int,
        key: ClipKey,
        clipId: String?,
        refresh: Boolean
    ): OperationResult<CachedClipFeed> {
        val attributes = userAttributes.getCustomAttributes().normalizeAttributes()
        val sessionId = userService.getSessionId()

        // Default and ForYou go through fetchClipFeed, which gets refresh and a lambda for the
        // paged call; Following calls the API directly, so refresh does not reach it.
        val response = when (key.type) {
            is ClipKey.Type.Default, ClipKey.Type.ForYou -> remoteDataSource.fetchClipFeed(
                forceFetch = refresh,
                pageIndex = page,
                fetchPagedClips = {
                    remoteDataSource.api.fetchPagedClips(
                        key.collection,
                        attributes,
                        sessionId,
                        page,
                        key.categoryId
                    )
                }
            )

            is ClipKey.Type.Following -> remoteDataSource.api.fetchFollowingClips(
                collectionId = key.collection,
                queryParams = attributes,
                userId = sessionId,
                pageNumber = page,
                categoryId = key.categoryId
            )
        }
        val feedResponse = when (response) {
            // A page that came back empty-bodied is a failed load.
            is OperationResult.Success -> response.value
                ?: return OperationResult.Failure(ApiException(message = "The clip feed is empty"))
            is OperationResult.Failure -> return response
        }
        // Paginated feeds are those that the settings page.
        val isPaginated = settingsRepository.getSettings().clipPagingConfig.isEnabled

        // Page 0 starts the feed over, so the cached pages for this key are dropped before
        // anything is merged or saved.
        if (page == 0) {
            cacheDataSource.cacheStorage.feeds.remove(key)
        }

        val snapshot = feedResponse.toCachedClipFeed(::containsViewedClips)

        var pageClips = snapshot.clips
        // An empty later page returns right away and leaves the cache untouched; an empty page 0
        // continues and saves an empty feed.
        if (pageClips.isEmpty() && page != 0) {
            return OperationResult.Success(snapshot)
        }

        val bootstrapOrderSpecification =
            if (isPaginated) SortOrders.cacheModelOrder else SortOrders.cacheModelDescendingOrder

        // With paging enabled, clips are sorted within fixed-size batches, not across the whole
        // list. For example, pageSize 10 and 25 clips gives batches of 10, 10 and 5, each sorted
        // on its own and then joined. A pageSize of zero or less falls back to the list size, so
        // the whole list is sorted at once.
        var bootstrapAggregated = if (isPaginated) {
            val paginationBatchSize =
                settingsRepository.getSettings().clipPagingConfig.pageSize.takeIf { it > 0 } ?: pageClips.size
            if (pageClips.isEmpty()) {
                pageClips
            } else if (pageClips.size <= paginationBatchSize) {
                pageClips.sortedWith(bootstrapOrderSpecification)
            } else {
                buildList {
                    pageClips.chunked(paginationBatchSize).forEach { batch ->
                        val orderedBatch = batch.sortedWith(SortOrders.cacheModelOrder)
                        addAll(orderedBatch)
                    }
                }
            }
        } else {
            // Without paging, the whole page is sorted in descending order.
            pageClips.sortedWith(bootstrapOrderSpecification)
        }.toMutableList()

        // Applies only on page 0, and only when a non-empty clipId is not already among the sorted
        // clips.
        val shouldInsertTargetedClip = !clipId.isNullOrEmpty() &&
            bootstrapAggregated.none { it.id == clipId } &&
            page == 0

        // The requested clip is missing from the first page: fetch it and put it in front.
        if (shouldInsertTargetedClip) {
            val clipResponse = remoteDataSource.api.fetchClip(
                clipId!!
            )
            // If fetching the clip fails, nothing is inserted and the feed loads without it. The
            // inserted clip is not re-sorted, so it stays at index 0 both in the saved feed and in
            // the result.
            clipResponse.getOrNull()?.let { clip ->
                val existing = bootstrapAggregated
                val cachedClip = clip.toCachedClip(feedResponse.supportsNavigation.orFalse(), ::containsViewedClips)
                bootstrapAggregated = existing.toMutableList().apply {
                    add(0, cachedClip)
                }
            }
        }

        // For later pages, the new clips are placed before the cached ones and the combined list
        // is sorted again. With paging, the batches are cut from the combined list, so batch
        // boundaries can move as pages are added.
        val feedToSave = if (page == 0) {
            bootstrapAggregated
        } else {
            (bootstrapAggregated + cacheDataSource.cacheStorage.feeds[key]?.clips.orEmpty()).let { clips ->
                if (isPaginated) {
                    val paginationBatchSize =
                        settingsRepository.getSettings().clipPagingConfig.pageSize.takeIf { it > 0 } ?: clips.size
                    if (clips.isEmpty()) {
                        clips
                    } else if (clips.size <= paginationBatchSize) {
                        clips.sortedWith(SortOrders.cacheModelOrder)
                    } else {
                        buildList {
                            clips.chunked(paginationBatchSize).forEach { batch ->
                                val orderedBatch = batch.sortedWith(SortOrders.cacheModelOrder)
                                addAll(orderedBatch)
                            }
                        }
                    }
                } else {
                    clips.sortedWith(SortOrders.cacheModelDescendingOrder)
                }
            }
        }.let { sortedClips ->
            snapshot.copy(
                clips = CachedClipMapper.toEntities(sortedClips)
            )
        }

        // Saving must follow the removal at page 0 and the read of the cached clips above.
        // Otherwise the merge would read either a stale feed or one that had already been
        // replaced.
        cacheDataSource.saveClipFeed(key, feedToSave)

        // The caller gets the snapshot's metadata with only this page's sorted clips, not the
        // merged list that was cached.
        val resultFeed = snapshot.copy(
            clips = CachedClipMapper.toEntities(bootstrapAggregated)
        )
        return OperationResult.Success(resultFeed)
    }

    /** The feed cached under key; a failure when none is. */
    fun loadClipFeedCache(key: ClipKey): OperationResult<CachedClipFeed> =
        cacheDataSource.cacheStorage.feeds[key]?.let { OperationResult.Success(it) }
            ?: OperationResult.Failure(NoSuchElementException("No clip feed is cached for $key"))

    /**
     * Search results are mapped and returned without being written to the feed cache.
     */
    override suspend fun searchClips(input: SearchInput): OperationResult<CachedClipFeed> {
        val attributes = userAttributes.getCustomAttributes().normalizeAttributes()
        val sessionId = userService.getSessionId()
        val filterSettings = input.filterSettings

        val response = remoteDataSource.api.searchClips(
            query = input.searchQuery,
            sorting = filterSettings.sortOrder.serializedValue,
            order = filterSettings.contentType.serializedValue,
            timeWindow = if (filterSettings.dateFilter == DateFilter.ALL) "all" else filterSettings.dateFilter.value,
            queryParams = attributes,
            userId = sessionId
        )

        return when (response) {
            is OperationResult.Success -> {
                val snapshot = response.value.toCachedClipFeed(::containsViewedClips)
                OperationResult.Success(
                    snapshot.copy(
                        clips = CachedClipMapper.toEntities(snapshot.clips)
                    )
                )
            }

            is OperationResult.Failure -> response
        }
    }

    /**
     * A null categoryType becomes the empty string, so uncategorised follows are stored under the
     * "" key of the followed-categories map.
     */
    override suspend fun followCategory(categoryId: String, categoryType: String?) {
        val entityType = categoryType.orEmpty()
        val settings = settingsRepository.getSettings()

        if (settings.followFrom == "storyteller") {
            val cache = cacheDataSource.cacheStorage
            // The update lambda copies the current map instead of changing it, and can run more
            // than once if another writer updates the flow first. Going through a set means
            // following the same id twice stores it only once.
            cache.followedCategoriesFlow.update { current ->
                val updated = current.toMutableMap()
                val ids = updated[entityType]?.toMutableSet() ?: mutableSetOf()
                ids.add(categoryId)
                updated[entityType] = ids.toList()
                updated
            }

            // The remote follow is sent only when remote viewing is enabled and a session id
            // exists; its result is not checked, so the local state stays changed whatever the
            // server returns.
            if (Storyteller.enabledRemoteViewingStore.get()) {
                userService.getSessionId()?.let { sessionId ->
                    remoteDataSource.api.followCategory(
                        sessionId,
                        FollowCategoryRequest(entityType, categoryId)
                    )
                }
            }
        } else {
            // The store path keys by categoryId alone, so categoryType is not used here.
            followableCategoryDataSource.addFollowedCategory(categoryId)
        }

        // The category attribute is added only when a type is given, whichever storage was used
        // above.
        if (entityType.isNotEmpty()) {
            userAttributes.addAttribute(
                UserAttributesRepositoryImpl.categoryAttributeKey(entityType),
                categoryId
            )
        }
    }

    override suspend fun getClip(clipId: String): OperationResult<CachedClip> {
        val response = remoteDataSource.api.fetchClip(clipId)
        return when (response) {
            is OperationResult.Success -> OperationResult.Success(
                response.value.toCachedClip(false, ::containsViewedClips)
            )

            is OperationResult.Failure -> response
        }
    }

    override suspend fun getFollowCategoryStatus(): OperationResult<FollowCategoryStatusModel> {
        val attributes = userAttributes.getCustomAttributes().normalizeAttributes()
        val response = remoteDataSource.api.checkCanFollow(attributes)

        return when (response) {
            is OperationResult.Success -> {
                // A category with no canFollowMoreCategories value counts as able to follow more;
                // a response with no categories gives a model with a null map.
                val categoryStatus = response.value.categories?.mapValues { (_, status) ->
                    SpecificCategoryStatusModel(
                        canFollowMoreCategories = status.canFollowMoreCategories ?: true,
                        followCategoriesRejectReasonType = status.followCategoriesRejectReasonType
                    )
                }
                OperationResult.Success(FollowCategoryStatusModel(categoryStatus))
            }

            is OperationResult.Failure -> response
        }
    }

    /**
     * Viewed state is checked against cached ids when a response is mapped, so a clip viewed later
     * keeps the flag it was mapped with.
     */
    override fun containsViewedClips(clipId: String): Boolean {
        return cacheDataSource.cacheStorage.viewedClipIds.contains(clipId)
    }

    override suspend fun unfollowCategory(categoryId: String, categoryType: String?) {
        val entityType = categoryType.orEmpty()
        val settings = settingsRepository.getSettings()

        if (settings.followFrom == "storyteller") {
            val cache = cacheDataSource.cacheStorage
            // If the type has no entry, ids is null and the map is returned unchanged. If removing
            // the id empties the set, the type key is dropped rather than left with an empty list.
            cache.followedCategoriesFlow.update { current ->
                val updated = current.toMutableMap()
                val ids = updated[entityType]?.toMutableSet()
                ids?.remove(categoryId)
                if (ids?.isEmpty() == true) {
                    updated.remove(entityType)
                } else {
                    ids?.let { updated[entityType] = it.toList() }
                }
                updated
            }

            // As with following, the remote unfollow needs the flag and a session id, and its
            // result is ignored.
            if (Storyteller.enabledRemoteViewingStore.get()) {
                userService.getSessionId()?.let { sessionId ->
                    remoteDataSource.api.unfollowEntity(
                        sessionId,
                        entityType,
                        categoryId
                    )
                }
            }
        } else {
            followableCategoryDataSource.removeFollowedCategory(categoryId)
        }

        // The attribute is removed only when a type was given, mirroring followCategory.
        if (entityType.isNotEmpty()) {
            userAttributes.removeAttribute(
                UserAttributesRepositoryImpl.categoryAttributeKey(entityType),
                categoryId
            )
        }
    }
}
