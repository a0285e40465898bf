package com.torsano.domain.usecases.analytics

import android.view.View
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.StorytellerCategory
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
}
