/*
 * Reports a clip pause to analytics and then tells the pager callbacks the clip is paused. The
 * current clip, its key and search context are read from the view model at call time, while the
 * constructor clip is used only for the callback. Live clips skip analytics; ads build a
 * PAUSED_AD_PAGE event plus tracking pixels when ad tracking is on; other clips go through the
 * clip analytics use case.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.AdAwareAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.common.CommonPatterns
import com.torsano.ui.search.buildFilterQuery

internal class PausedTrackingAction(
    private val clipContext: ClipPlayerViewModel,
    private val onStateChanged: ClipPagerCallbacks,
    private val clip: ClipModel
) : () -> Unit {
    override fun invoke(): Unit {
        // Shadows the constructor property, so all analytics below describe the view model's
        // current clip; this.clip is needed to reach the constructor one.
        val clip = clipContext.clip
        val clipKey = clipContext.clipKey
        // A live clip sends nothing here but still reaches the PAUSED callback at the end.
        if (!clip.isLive) {
            if (clip.isAd) {
                // The cast throws ClassCastException if the view model holds a different tracker
                // type, before any event or callback.
                val adClipAnalyticsManager = clipContext.clipAdsAnalyticsManager as AdAwareAnalyticsTracker
                val clipPosition = clipContext.clipPosition
                val primaryAction = clip.primaryAction
                val hasPrimaryActions = primaryAction != null
                val primaryActionText = primaryAction?.label
                val primaryActionTextValue = primaryAction?.text
                val collection = clipKey.collection
                val search = clipContext.search

                val actionType = primaryAction?.actionType
                val primaryActionActionTypeValue = actionType?.name
                val standardAdMetaData = clip.standardAdMetaData
                val details = standardAdMetaData?.details
                val relatedId = standardAdMetaData?.relatedId
                val pageType = clip.pageType
                val clipType = clipKey.type
                val initState = clip.initState
                val categories = clip.categories
                val adId = clip.adId
                val duration = clip.duration
                val normalizedDuration = CommonPatterns.durationSeconds(duration)
                val trackingPixels = clip.trackingPixels
                // Audio permission is sampled at pause time and reported as isUserInitiatedAudio.
                val audioEnabled = clipContext.isAudioAllowed()

                val pendingCount = clip.pendingCount
                val pendingLabel = clip.pendingLabel

                val positionsByClipId = clipContext.positionsByClipId
                val title = clip.title

                // With ad tracking off, the values above are gathered but neither the event nor
                // the pixels are sent.
                if (Storyteller.isAdTrackingEnabled.get()) {
                    // isLive is fixed to false because this branch only runs for non-live clips;
                    // contentType, partnerName and subType are constant strings for every ad
                    // pause.
                    val event = StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.PAUSED_AD_PAGE,
                        pageType = pageType.value,
                        searchQuery = search?.searchQuery,
                        sortOption = search?.filterSettings?.sortOrder?.serializedValue,
                        filterQuery = search?.filterSettings?.buildFilterQuery(),
                        adDetailsId = details?.id,
                        hasPrimaryActions = hasPrimaryActions,
                        primaryActionText = primaryActionTextValue,
                        primaryActionTextRaw = primaryActionText,
                        primaryActionType = primaryActionActionTypeValue,
                        clipType = clipType.value,
                        initState = initState,
                        categories = categories?.map { it.name },
                        collectionId = collection,
                        mediaCaptions = positionsByClipId,
                        clipDuration = normalizedDuration.toLong(),
                        clipClickPosition = clipPosition,
                        contentId = pendingLabel,
                        adId = adId,
                        adTitle = title,
                        contentType = "clips",
                        partnerId = relatedId,
                        partnerName = "Between Clips",
                        subType = "Between Clips",
                        pendingCount = pendingCount,
                        isLive = false,
                        categoryCollection = categories,
                        isUserInitiatedAudio = audioEnabled
                    )
                    adClipAnalyticsManager.track(event)
                    // Pixels are fired after the event with the same PAUSED_AD_PAGE type, so both
                    // describe one pause.
                    adClipAnalyticsManager.trackPixels(
                        StorytellerUserActivity.EventType.PAUSED_AD_PAGE,
                        trackingPixels
                    )
                }
            } else {
                val clipAnalyticsManager = clipContext.clipAnalyticsManager as ClipAnalyticsUseCase
                val initState = clip.initState
                val collection = clipKey.collection
                val search = clipContext.search
                val clipType = clipKey.type
                val position = clipContext.clipPosition
                val selected = clip.isSelected
                val audioAllowed = clipContext.isAudioAllowed()
                val positionsByClipId = clipContext.positionsByClipId

                // Regular clips have no ad-tracking gate; the use case receives the whole clip
                // plus the key, search, selection and audio values gathered above.
                clipAnalyticsManager.trackClipPaused(
                    clip,
                    initState,
                    collection,
                    search,
                    clipType,
                    position,
                    selected,
                    audioAllowed,
                    positionsByClipId
                )
            }
        }

        // Runs after every branch that does not throw, with the constructor clip, so pager state
        // updates even when no analytics are sent.
        onStateChanged.invoke(this.clip, PlaybackState.PAUSED)
    }
}
