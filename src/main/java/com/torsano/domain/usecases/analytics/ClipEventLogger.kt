/*
 * Turns clip-finished playback and the three followable-category-limit prompt interactions into
 * StorytellerUserActivity records and hands each to ClipAnalyticsUseCase.track. Every entry point
 * receives a ClipAnalyticsManager but casts it to ClipAnalyticsUseCase, so callers must pass that
 * implementation or the cast throws ClassCastException. The three limit methods differ only in the
 * event type they pass to one private builder, while trackClipFinished builds its record directly.
 * Both paths read the search term, sort and filter from the optional SearchInput and turn extras
 * into a context with toContext. Both also run the primary action url through the manager's
 * filterNonShareText with the clip before logging.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildFilterQuery

object ClipEventLogger {
    /**
     * Logs FINISHED_CLIP with completionType always "natural". The secondary action titles, urls
     * and types each get one entry per action, with a null label or url sent as "", so the three
     * lists stay the same length and index-aligned. For example, two actions where only the first
     * has a url give urls [thatUrl, ""]. The primary action url passes through filterNonShareText
     * with the clip before logging. With no primary action, its fields are null and
     * clipHasAction is false. searchSort and searchFilter are null when searchInput or its
     * filterSettings is null.
     */
    @JvmStatic
    fun trackClipFinished(
        clipAnalyticsManager: ClipAnalyticsManager,
        clip: ClipModel,
        clipIndex: Int,
        clipCount: Int,
        percentComplete: Float,
        sourceScreen: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        positionInFeed: Int,
        muted: Boolean,
        isAutoplay: Boolean,
        extras: HashMap<String, Any?>?
    ) {
        (clipAnalyticsManager as ClipAnalyticsUseCase).track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.FINISHED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                contentLength = clip.duration?.toLong(),
                clipIndex = clipIndex,
                collectionClipCount = clipCount,
                clipFeedType = clipFeedType.value,
                collectionOffset = positionInFeed,
                isMuted = muted,
                completionType = "natural",
                clipHasAction = clip.primaryAction != null,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                clipActionType = clip.primaryAction?.type?.value,
                clipActionText = clip.primaryAction?.label,
                clipActionUrl = clip.primaryAction?.url?.let { clipAnalyticsManager.filterNonShareText(it, clip) },
                clipSecondaryActionsText = clip.secondaryActions.map { it.label ?: "" },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                isLive = clip.isLive,
                categoryDetails = clip.navigableCategories,
                categories = clip.categories.mapNotNull { it.externalId },
                eyebrow = clip.eyebrow,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                context = extras?.toContext(),
                location = sourceScreen
            )
        )
    }

    /**
     * Records that the followable-category limit prompt was shown. The clip model, index, position
     * and muted flag may all be null, because the prompt can appear without a specific clip.
     */
    @JvmStatic
    fun trackFollowableCategoryLimitShown(
        clipAnalyticsManager: ClipAnalyticsManager,
        model: ClipModel?,
        itemIndex: Int?,
        sourceScreen: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        positionInFeed: Int?,
        muted: Boolean?,
        isAutoplay: Boolean,
        sourceCategoryId: String?,
        sourceItemId: String?,
        sourceType: String?,
        location: String,
        extras: HashMap<String, Any?>?
    ) {
        // Every argument is forwarded unchanged. Only the eventType differs from the dismissed and
        // action-tapped variants, so a new field must be added to the shared builder to reach all
        // three events.
        logFollowableCategoryLimitEvent(
            clipAnalyticsManager = clipAnalyticsManager,
            eventType = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN,
            model = model,
            itemIndex = itemIndex,
            sourceScreen = sourceScreen,
            searchInput = searchInput,
            clipFeedType = clipFeedType,
            positionInFeed = positionInFeed,
            muted = muted,
            isAutoplay = isAutoplay,
            sourceCategoryId = sourceCategoryId,
            sourceItemId = sourceItemId,
            sourceType = sourceType,
            location = location,
            extras = extras
        )
    }

    /**
     * Records that the followable-category limit prompt was dismissed. It takes the same nullable
     * clip context as the shown event.
     */
    @JvmStatic
    fun trackFollowableCategoryLimitDismissed(
        clipAnalyticsManager: ClipAnalyticsManager,
        model: ClipModel?,
        itemIndex: Int?,
        sourceScreen: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        positionInFeed: Int?,
        muted: Boolean?,
        isAutoplay: Boolean,
        sourceCategoryId: String?,
        sourceItemId: String?,
        sourceType: String?,
        location: String,
        extras: HashMap<String, Any?>?
    ) {
        // The event type here is FOLLOWABLE_CATEGORY_LIMIT_DISMISSED, and everything else matches
        // the other limit events.
        logFollowableCategoryLimitEvent(
            clipAnalyticsManager = clipAnalyticsManager,
            eventType = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_DISMISSED,
            model = model,
            itemIndex = itemIndex,
            sourceScreen = sourceScreen,
            searchInput = searchInput,
            clipFeedType = clipFeedType,
            positionInFeed = positionInFeed,
            muted = muted,
            isAutoplay = isAutoplay,
            sourceCategoryId = sourceCategoryId,
            sourceItemId = sourceItemId,
            sourceType = sourceType,
            location = location,
            extras = extras
        )
    }

    /**
     * Records a tap on the action button of the followable-category limit prompt. It takes the
     * same nullable clip context as the shown and dismissed events.
     */
    @JvmStatic
    fun trackFollowableCategoryLimitActionTapped(
        clipAnalyticsManager: ClipAnalyticsManager,
        model: ClipModel?,
        itemIndex: Int?,
        sourceScreen: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        positionInFeed: Int?,
        muted: Boolean?,
        isAutoplay: Boolean,
        sourceCategoryId: String?,
        sourceItemId: String?,
        sourceType: String?,
        location: String,
        extras: HashMap<String, Any?>?
    ) {
        // The event type here is FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED, and everything
        // else matches the other limit events.
        logFollowableCategoryLimitEvent(
            clipAnalyticsManager = clipAnalyticsManager,
            eventType = StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED,
            model = model,
            itemIndex = itemIndex,
            sourceScreen = sourceScreen,
            searchInput = searchInput,
            clipFeedType = clipFeedType,
            positionInFeed = positionInFeed,
            muted = muted,
            isAutoplay = isAutoplay,
            sourceCategoryId = sourceCategoryId,
            sourceItemId = sourceItemId,
            sourceType = sourceType,
            location = location,
            extras = extras
        )
    }

    /**
     * Builds and tracks one limit event. When model is null, every clip-derived field is null,
     * including clipHasSecondaryActions and the three secondary lists, but clipHasAction is false
     * because null != null. The action url needs the nested let because filterNonShareText takes
     * the non-null clip. For example, a clip with no primary action gives clipHasAction false and
     * clipActionUrl null. The title fills both clipTitle and itemTitle, and the primary label
     * fills both clipActionText and actionText. The event's location is the location argument, and
     * sourceCategoryId and sourceType become categoryId and categoryType.
     */
    private fun logFollowableCategoryLimitEvent(
        clipAnalyticsManager: ClipAnalyticsManager,
        eventType: StorytellerUserActivity.EventType,
        model: ClipModel?,
        itemIndex: Int?,
        sourceScreen: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        positionInFeed: Int?,
        muted: Boolean?,
        isAutoplay: Boolean,
        sourceCategoryId: String?,
        sourceItemId: String?,
        sourceType: String?,
        location: String,
        extras: HashMap<String, Any?>?
    ) {
        (clipAnalyticsManager as ClipAnalyticsUseCase).track(
            StorytellerUserActivity(
                type = eventType,
                clipId = model?.id,
                clipTitle = model?.title,
                clipIndex = itemIndex,
                clipActionType = model?.primaryAction?.type?.value,
                clipHasAction = model?.primaryAction != null,
                clipActionUrl = model?.let { clip ->
                    clip.primaryAction?.url?.let { clipAnalyticsManager.filterNonShareText(it, clip) }
                },
                clipActionText = model?.primaryAction?.label,
                clipHasSecondaryActions = model?.secondaryActions?.isNotEmpty(),
                clipSecondaryActionsText = model?.secondaryActions?.map { it.label ?: "" },
                clipSecondaryActionUrls = model?.secondaryActions?.map { it.url ?: "" },
                clipSecondaryActionTypes = model?.secondaryActions?.map { it.type.value },
                clipFeedType = clipFeedType.value,
                collectionOffset = positionInFeed,
                isMuted = muted,
                contentLength = model?.duration?.toLong(),
                itemTitle = model?.title,
                actionText = model?.primaryAction?.label,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                isLive = model?.isLive,
                location = location,
                categoryDetails = model?.navigableCategories,
                categories = model?.categories?.mapNotNull { it.externalId },
                eyebrow = model?.eyebrow,
                categoryId = sourceCategoryId,
                categoryType = sourceType,
                context = extras?.toContext()
            )
        )
    }
}
