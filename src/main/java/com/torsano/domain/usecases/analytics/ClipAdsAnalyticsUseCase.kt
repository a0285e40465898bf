/*
 * Turns each clip ad callback into one StorytellerUserActivity and passes it to the inherited
 * track. That track starts the activity daemons and then hands the event to the interaction
 * service. Every override fills the search fields the same way: the term from the search query,
 * the sort from the filter settings' sort order, and the filter from buildFilterQuery. Categories
 * are sent as their external ids, with null ids dropped. Only adPageReached also queues tracking
 * pixels, after its event. The class keeps no state of its own beyond the inherited services, so
 * its methods need no particular call order.
 */
package com.torsano.domain.usecases.analytics

import android.view.View
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.storage.UserService
import com.torsano.domain.entities.ClosedReason
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.AdMetaDataDetails
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildFilterQuery

/**
 * Sends the clip screens' ad events: the close of an ad clip as FINISHED_AD (with its ad view, which
 * the ad module measures), its dismissal as DISMISSED_AD, the quartiles it played to, the taps, pauses
 * and resumes of its GAM view and its mute toggles.
 */
internal class ClipAdsAnalyticsUseCase(
    interactionService: InteractionService,
    userService: UserService,
    activityDaemons: ActivityDaemons,
) : AnalyticsUseCase(interactionService, userService, activityDaemons), ClipAdsAnalyticsTracker {

    /**
     * Sends FINISHED_AD, the only ad event here that carries the ad's View. duration goes into
     * contentLength as given, so a null duration sends no length. adText becomes advertiserName,
     * index becomes clipIndex and totalClips becomes collectionClipCount. isMuted is passed
     * through unchanged, whereas adPageReached and the other methods below derive it by inverting
     * isAudioAllowed.
     */
    override fun trackAdClosed(
        pendingLabel: String?,
        id: String,
        adId: String?,
        adView: View?,
        duration: Long?,
        hasPrimaryAction: Boolean,
        primaryActionType: String?,
        primaryActionTitle: String?,
        primaryActionUrl: String?,
        partnerName: String,
        searchData: SearchInput?,
        adDescription: AdMetaDataDetails?,
        adText: String?,
        pageType: ClipMediaType,
        source: ClipKey.Type,
        index: Int,
        categories: List<StorytellerCategory>,
        totalClips: Int,
        isMuted: Boolean,
        pendingCount: Int?,
        extras: HashMap<String, Any?>?,
    ) {
        // When searchData is null, all three search fields are null. When searchData has no
        // filterSettings, the term is still sent but sort and filter are null. A null extras map
        // leaves context null instead of an empty context.
        track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.FINISHED_AD,
                clipId = id,
                adId = adId,
                adView = adView,
                contentLength = duration,
                clipHasAction = hasPrimaryAction,
                clipActionType = primaryActionType,
                clipActionText = primaryActionTitle,
                clipActionUrl = primaryActionUrl,
                collection = partnerName,
                searchTerm = searchData?.searchQuery,
                searchSort = searchData?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchData?.filterSettings?.buildFilterQuery(),
                adFormat = adDescription?.value,
                advertiserName = adText,
                pageType = pageType.value,
                clipFeedType = source.value,
                clipIndex = index,
                categories = categories.mapNotNull { it.externalId },
                collectionClipCount = totalClips,
                isMuted = isMuted,
                context = extras?.toContext(),
            )
        )
    }

    /**
     * Sends DISMISSED_AD with the same ad and search fields as the close event, but with no View
     * and no contentLength. It adds how the clip was left: selectedIndex as displayPosition, the
     * serialized closedReason as dismissedReason, clipsWatched as clipsViewed and timePlayed as
     * durationViewed. adTitle, not ad text, becomes advertiserName here.
     */
    override fun trackAdDismissed(
        id: String,
        adId: String?,
        hasPrimaryAction: Boolean,
        primaryActionType: String?,
        primaryActionTitle: String?,
        primaryActionUrl: String?,
        partnerName: String,
        searchData: SearchInput?,
        adDescription: AdMetaDataDetails?,
        adTitle: String?,
        pageType: ClipMediaType,
        source: ClipKey.Type,
        index: Int,
        categories: List<StorytellerCategory>,
        selectedIndex: Int,
        closedReason: ClosedReason,
        clipsWatched: Int,
        totalClips: Int,
        timePlayed: Float,
        isMuted: Boolean,
        pendingCount: Int?,
        pendingLabel: String?,
        extras: HashMap<String, Any?>?,
    ) {
        // Both index, as clipIndex, and selectedIndex, as displayPosition, are sent, so two
        // different positions can appear on one dismissal event.
        track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.DISMISSED_AD,
                clipId = id,
                adId = adId,
                clipHasAction = hasPrimaryAction,
                clipActionType = primaryActionType,
                clipActionText = primaryActionTitle,
                clipActionUrl = primaryActionUrl,
                collection = partnerName,
                searchTerm = searchData?.searchQuery,
                searchSort = searchData?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchData?.filterSettings?.buildFilterQuery(),
                adFormat = adDescription?.value,
                advertiserName = adTitle,
                pageType = pageType.value,
                clipFeedType = source.value,
                clipIndex = index,
                categories = categories.mapNotNull { it.externalId },
                displayPosition = selectedIndex,
                dismissedReason = closedReason.serializedValue,
                clipsViewed = clipsWatched,
                collectionClipCount = totalClips,
                durationViewed = timePlayed,
                isMuted = isMuted,
                context = extras?.toContext(),
            )
        )
    }

    /**
     * The event type comes from the caller's eventType, so this one method sends every quartile
     * event. clipDuration is an Int widened to Long for contentLength. isMuted is the inverse of
     * isAudioAllowed; for example, isAudioAllowed = true sends isMuted = false. positionInList
     * becomes clipIndex, and listId becomes collection.
     */
    override fun adPageReached(
        clipTitle: String,
        clipId: String,
        clipDuration: Int,
        hasButton: Boolean,
        actionText: String?,
        actionUrl: String?,
        listId: String,
        trackingPixels: List<String>,
        actionType: String?,
        adMetaDataDetails: AdMetaDataDetails?,
        adId: String?,
        pageType: ClipMediaType,
        clipFeedType: ClipKey.Type,
        clipSortOrder: Int,
        followableCategories: List<StorytellerCategory>,
        isAudioAllowed: Boolean,
        duration: Int?,
        deepLink: String,
        searchQuery: SearchInput?,
        positionInList: Int,
        eventType: StorytellerUserActivity.EventType,
        positionInCollection: HashMap<String, Int>?,
    ) {
        // The event is queued before the tracking pixels, so it enters the interaction service
        // ahead of the pixel requests.
        track(
            StorytellerUserActivity(
                type = eventType,
                clipId = clipId,
                clipTitle = clipTitle,
                adId = adId,
                contentLength = clipDuration.toLong(),
                clipHasAction = hasButton,
                clipActionType = actionType,
                clipActionText = actionText,
                clipActionUrl = actionUrl,
                collection = listId,
                searchTerm = searchQuery?.searchQuery,
                searchSort = searchQuery?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchQuery?.filterSettings?.buildFilterQuery(),
                adFormat = adMetaDataDetails?.value,
                pageType = pageType.value,
                clipFeedType = clipFeedType.value,
                clipIndex = positionInList,
                categories = followableCategories.mapNotNull { it.externalId },
                isMuted = !isAudioAllowed,
                context = positionInCollection?.toContext(),
            )
        )
        // This calls the base class's URL-list overload, which puts every URL onto the tracking
        // queue without filtering by event type, unlike the overload that takes an event type and
        // pixel objects. An empty list queues nothing, but the daemons are still started.
        trackPixels(trackingPixels)
    }

    /**
     * Maps a GAM ad action to an event type and sends it with the clip's ad fields. campaignId
     * becomes clipId. A null duration leaves contentLength null.
     */
    override fun trackAdAction(
        action: StorytellerGamAdAction,
        deepLink: String,
        title: String,
        campaignId: String,
        hasButton: Boolean,
        actionType: String?,
        actionText: String?,
        actionUrl: String?,
        listId: String,
        clipSearchInput: SearchInput?,
        adMetaDataDetails: AdMetaDataDetails?,
        adId: String?,
        clipPageType: ClipMediaType,
        clipType: ClipKey.Type,
        clipSortOrder: Int,
        followableCategories: List<StorytellerCategory>,
        positionInList: Int,
        isAudioAllowed: Boolean,
        duration: Int?,
        positionInCollection: HashMap<String, Int>?,
    ) {
        // Only the actions that have an ad event are sent; page moves, long presses, the end and
        // loops of the ad's video are not.
        val type = when (action) {
            is StorytellerGamAdAction.NativeAdActionButtonTapped,
            is StorytellerGamAdAction.BannerAdActionButtonTapped -> StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED
            // Pause and resume are matched by equality against single values, while the two
            // button-tap cases are matched by type with is. Both button taps map to the same
            // AD_ACTION_BUTTON_TAPPED event.
            StorytellerGamAdAction.NativeAdPaused -> StorytellerUserActivity.EventType.PAUSED_AD_PAGE
            StorytellerGamAdAction.NativeAdResumed -> StorytellerUserActivity.EventType.RESUMED_AD_PAGE
            else -> return
        }
        // This is reached only when the when produced a type. The else branch returns first, so an
        // unmatched action neither starts the daemons nor queues anything.
        track(
            StorytellerUserActivity(
                type = type,
                clipId = campaignId,
                clipTitle = title,
                adId = adId,
                contentLength = duration?.toLong(),
                clipHasAction = hasButton,
                clipActionType = actionType,
                clipActionText = actionText,
                clipActionUrl = actionUrl,
                collection = listId,
                searchTerm = clipSearchInput?.searchQuery,
                searchSort = clipSearchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = clipSearchInput?.filterSettings?.buildFilterQuery(),
                adFormat = adMetaDataDetails?.value,
                pageType = clipPageType.value,
                clipFeedType = clipType.value,
                clipIndex = positionInList,
                categories = followableCategories.mapNotNull { it.externalId },
                isMuted = !isAudioAllowed,
                context = positionInCollection?.toContext(),
            )
        )
    }

    /**
     * Reads most fields from the ClipModel itself rather than from separate parameters.
     * clipHasAction is true exactly when primaryAction is non-null. The action type, text and URL
     * are null when there is no primary action. adFormat comes from the standard ad metadata's
     * details, and a null duration gives a null contentLength.
     */
    override fun trackAdMuteToggled(
        deepLink: String,
        collectionId: String,
        sortOrder: Int,
        clip: ClipModel,
        searchInput: SearchInput?,
        storyType: ClipKey.Type,
        positionInList: Int,
        isAudioAllowed: Boolean,
        positionInCollection: HashMap<String, Int>?,
    ) {
        // The event type and isMuted both derive from isAudioAllowed, so they always agree. For
        // example, isAudioAllowed = false sends MUTED_AD with isMuted = true.
        track(
            StorytellerUserActivity(
                type = if (isAudioAllowed) StorytellerUserActivity.EventType.UNMUTED_AD else StorytellerUserActivity.EventType.MUTED_AD,
                clipId = clip.externalId,
                clipTitle = clip.title,
                adId = clip.adId,
                contentLength = clip.duration?.toLong(),
                clipHasAction = clip.primaryAction != null,
                clipActionType = clip.primaryAction?.type?.value,
                clipActionText = clip.primaryAction?.text,
                clipActionUrl = clip.primaryAction?.url,
                collection = collectionId,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                adFormat = clip.standardAdMetaData?.details?.value,
                pageType = clip.pageType.value,
                clipFeedType = storyType.value,
                clipIndex = positionInList,
                categories = clip.categories.mapNotNull { it.externalId },
                isMuted = !isAudioAllowed,
                context = positionInCollection?.toContext(),
            )
        )
    }
}
