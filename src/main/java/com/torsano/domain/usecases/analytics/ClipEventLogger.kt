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
     * clipHasPrimaryAction is false. sortOrder and filterOrder are null when searchInput or its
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
        (clipAnalyticsManager as ClipAnalyticsUseCase).logEvent(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.FINISHED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                duration = clip.duration?.toLong(),
                clipIndex = clipIndex,
                clipCount = clipCount,
                clipFeedType = clipFeedType.value,
                clipFeedPosition = positionInFeed,
                isAutoplay = isAutoplay,
                muted = muted,
                completionType = "natural",
                clipHasPrimaryAction = clip.primaryAction != null,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                clipPrimaryActionType = clip.primaryAction?.type?.value,
                clipPrimaryActionTitle = clip.primaryAction?.label,
                clipPrimaryActionId = clip.primaryAction?.id,
                clipPrimaryActionUrl = clip.primaryAction?.url?.let { ClipAnalyticsUseCase.filterNonShareText(it, clip) },
                secondaryActionTitles = clip.secondaryActions.map { it.label ?: "" },
                secondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                secondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipPercentComplete = percentComplete,
                clipIsLive = clip.isLive,
                tags = clip.tags,
                navigableCategories = clip.navigableCategories,
                categories = clip.categories,
                clipEyebrow = clip.eyebrow,
                searchInput = searchInput?.searchQuery,
                sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterOrder = searchInput?.filterSettings?.buildFilterQuery(),
                extras = extras,
                sourceScreen = sourceScreen,
            )
        )
    }

    /**
     * The three followable-category-limit entry points take the same parameters and differ only in
     * the event type handed to logFollowableCategoryLimitEvent.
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
     * Same fields as trackFollowableCategoryLimitShown, logged as
     * FOLLOWABLE_CATEGORY_LIMIT_DISMISSED.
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
     * Same fields as trackFollowableCategoryLimitShown, logged as
     * FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED.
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
     * Shared builder for the limit events. Unlike trackClipFinished, the clip, index, feed
     * position and muted state may all be null, and no completionType or percent complete is sent.
     * With a null model, every clip field is null and clipHasPrimaryAction is false (null !=
     * null), but clipHasSecondaryActions and the action lists are null. The title is also sent as
     * itemTitle, and the primary label as actionText. location is always required.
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
        (clipAnalyticsManager as ClipAnalyticsUseCase).logEvent(
            StorytellerUserActivity(
                eventType = eventType,
                isAutoplay = isAutoplay,
                clipId = model?.id,
                clipTitle = model?.title,
                clipIndex = itemIndex,
                clipPrimaryActionType = model?.primaryAction?.type?.value,
                clipHasPrimaryAction = model?.primaryAction != null,
                clipPrimaryActionUrl = model?.let { clip ->
                    clip.primaryAction?.url?.let { ClipAnalyticsUseCase.filterNonShareText(it, clip) }
                },
                clipPrimaryActionTitle = model?.primaryAction?.label,
                clipHasSecondaryActions = model?.secondaryActions?.isNotEmpty(),
                secondaryActionTitles = model?.secondaryActions?.map { it.label ?: "" },
                secondaryActionUrls = model?.secondaryActions?.map { it.url ?: "" },
                secondaryActionTypes = model?.secondaryActions?.map { it.type.value },
                clipFeedType = clipFeedType.value,
                clipFeedPosition = positionInFeed,
                muted = muted,
                duration = model?.duration?.toLong(),
                itemTitle = model?.title,
                actionText = model?.primaryAction?.label,
                clipPrimaryActionId = model?.primaryAction?.id,
                searchInput = searchInput?.searchQuery,
                sortOrder = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterOrder = searchInput?.filterSettings?.buildFilterQuery(),
                clipIsLive = model?.isLive,
                tags = model?.tags,
                sourceScreen = sourceScreen,
                location = location,
                navigableCategories = model?.navigableCategories,
                categories = model?.categories,
                clipEyebrow = model?.eyebrow,
                sourceCategoryID = sourceCategoryId,
                sourceItemID = sourceItemId,
                sourceItemType = sourceType,
                extras = extras
            )
        )
    }
}
