package com.torsano.cliprefactoring.domain.providers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torsano.cliprefactoring.data.cache.ClipCache2
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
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
        val component = StorytellerComponentHolder.getComponent()
        // This cast throws ClassCastException if the provider returns any other analytics type.
        clipAnalyticsManager = component.analyticsProvider.get() as ClipAnalyticsManager

        // These casts require these exact cache classes. A null shareSuccess returns from
        // onReceive, so no event is sent.
        val clipRepository = component.createClipRepository()
        ((clipRepository.cacheDataSource as ClipFeedCacheImpl).cacheStorage as ClipCache2).let { cache ->
            val successModel = cache.shareSuccess ?: return
            // Null secondary titles and texts become empty strings, so all three secondary lists
            // stay index-aligned with the action types.
            val clip = successModel.clipModel
            val clipKey = successModel.clipKey
            // A null searchInput leaves the query, sort order and filter query fields null.
            val searchInput = successModel.searchInput
            // The feed type comes from the clip key, not from the clip model.
            val clipFeedType = clipKey.type

            (clipAnalyticsManager as ClipAnalyticsUseCase).sendActivity(
                StorytellerUserActivity(
                    clipStateId = clip.id,
                    eventType = StorytellerUserActivity.EventType.SHARE_SUCCESS,
                    isMuted = successModel.isMuted,
                    title = clip.title,
                    collectionId = clipKey.collection,
                    initState = clip.initState,
                    actionType = clip.primaryAction?.type?.value,
                    hasCta = clip.primaryAction != null,
                    ctaText = clip.primaryAction?.text?.let { ClipAnalyticsUseCase.filterNonShareText(it, clip) },
                    actionTitle = clip.primaryAction?.title,
                    eyebrow = clip.eyebrow,
                    altText = clip.primaryAction?.altText,
                    hasSecondaryCTAs = clip.secondaryActions?.isNotEmpty(),
                    secondaryActionTitles = clip.secondaryActions?.map { it.title ?: "" },
                    secondaryActionCtaTexts = clip.secondaryActions?.map { it.text ?: "" },
                    secondaryActionTypes = clip.secondaryActions?.map { it.type.value },
                    eventTimeLongLong = clip.duration?.toLong(),
                    feedType = clipFeedType.value,
                    isSelected = clip.isSelected,
                    searchQuery = searchInput?.searchQuery,
                    searchQueryFilters = searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilterQuery = searchInput?.filterSettings?.buildFilterQuery(),
                    isLiveContent = clip.isLive,
                    navigableCategoryIds = clip.navigableCategories,
                    categories = clip.categories,
                    controllerKey = clip.metadata,
                    clipsPendingCount = successModel.clipCount,
                    analyticsMetadata = successModel.analyticsMetadata,
                ),
            )
        }
    }
}
