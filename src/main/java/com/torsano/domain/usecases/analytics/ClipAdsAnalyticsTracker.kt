package com.torsano.domain.usecases.analytics

import android.view.View
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.entities.ads.AdMetaDataDetails
import com.torsano.ui.search.SearchInput

/**
 * The ad events of the clip screens: an ad clip that was showing when the screen closed reports
 * both its close and its dismissal.
 */
interface ClipAdsAnalyticsTracker {
    fun trackAdClosed(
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
    )

    fun trackAdDismissed(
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
    )

    /**
     * An ad clip played past a quarter, half or three quarters of its length ([eventType]); its
     * [trackingPixels] are called too.
     */
    fun adPageReached(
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
    )

    /** What the user did with a GAM ad clip's view ([action]): a tap on its button, a pause, a resume. */
    fun trackAdAction(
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
    )

    /** The sound of an ad clip was turned off or on: muted when audio is no longer allowed. */
    fun trackAdMuteToggled(
        deepLink: String,
        collectionId: String,
        sortOrder: Int,
        clip: ClipModel,
        searchInput: SearchInput?,
        storyType: ClipKey.Type,
        positionInList: Int,
        isAudioAllowed: Boolean,
        positionInCollection: HashMap<String, Int>?,
    )
}
