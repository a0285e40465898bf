package com.torsano.domain.usecases.analytics

import android.view.View
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.storage.UserService
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.ads.AdMetaDataDetails
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.buildFilterQuery

/**
 * Sends the clip screens' ad events: the close of an ad clip as FINISHED_AD (with its ad view, which
 * the ad module measures) and its dismissal as DISMISSED_AD.
 */
internal class ClipAdsAnalyticsUseCase(
    interactionService: InteractionService,
    userService: UserService,
    activityDaemons: ActivityDaemons,
) : AnalyticsUseCase(interactionService, userService, activityDaemons), ClipAdsAnalyticsTracker {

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
}
