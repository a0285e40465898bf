package com.torsano.cliprefactoring.domain.providers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.domain.usecases.analytics.toContext
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.search.buildFilterQuery

class ShareClipResultReceiver : BroadcastReceiver() {

    lateinit var clipAnalyticsManager: ClipAnalyticsManager

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The lateinit field is assigned on every broadcast, so reading it before onReceive throws
        // UninitializedPropertyAccessException.
        val clips = StorytellerComponentHolder.component.clipsComponent()
        clipAnalyticsManager = clips.clipAnalyticsManager()

        // A null shareSuccess returns from onReceive, so no event is sent.
        val cache = clips.clipRepository().cacheDataSource.cacheStorage
        val successModel = cache.shareSuccess ?: return
        // Null secondary texts and urls become empty strings, so all three secondary lists stay
        // index-aligned with the action types.
        val clip = successModel.clipModel
        // A null searchInput leaves the search term, sort order and filter fields null.
        val searchInput = successModel.searchInput
        // The feed type comes from the clip key, not from the clip model.
        val clipFeedType = successModel.clipKey.type
        // This cast throws ClassCastException if the graph hands out any other analytics type.
        val analytics = clipAnalyticsManager as ClipAnalyticsUseCase

        analytics.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.SHARE_SUCCESS,
                clipId = clip.id,
                isMuted = successModel.isMuted,
                clipTitle = clip.title,
                collection = successModel.clipKey.collection,
                clipIndex = clip.initState,
                clipActionType = clip.primaryAction?.type?.value,
                clipHasAction = clip.primaryAction != null,
                clipActionText = clip.primaryAction?.text?.let { analytics.filterNonShareText(it, clip) },
                clipActionUrl = clip.primaryAction?.url,
                eyebrow = clip.eyebrow,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                contentLength = clip.duration?.toLong(),
                clipFeedType = clipFeedType.value,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                isLive = clip.isLive,
                categoryDetails = clip.navigableCategories,
                categories = clip.categories.mapNotNull { it.externalId },
                metadata = clip.metadata?.mapValues { it.value.toString() },
                displayPosition = successModel.clipCount,
                context = successModel.analyticsContext?.toContext(),
            ),
        )
        // The clip player adds the user's shares to the clip's share count.
        cache.sharedClipCounts[clip.id] = (cache.sharedClipCounts[clip.id] ?: 0) + 1
    }
}
