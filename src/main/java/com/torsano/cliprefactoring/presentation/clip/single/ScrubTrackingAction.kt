/*
 * Handles a scrub from one position to another: it first updates the view model's completion
 * tracker with the seek time, new position and, once, the duration, then sends a SCRUBBED_CLIP
 * event through the clip analytics use case. Unlike the pause and resume actions, it has no live,
 * ad or ad-tracking check.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase.Companion.filterNonShareText
import com.torsano.ui.common.CommonPatterns
import com.torsano.ui.search.buildFilterQuery

internal class ScrubTrackingAction(
    private val clipContext: ClipPlayerViewModel
) : (Long, Long, String) -> Unit {
    override fun invoke(previous: Long, position: Long, direction: String): Unit {
        val clipCompletionTracker = clipContext.clipCompletionTracker
        val clip = clipContext.clip
        val duration = CommonPatterns.durationSeconds(clip.duration)

        // Wall-clock milliseconds at the scrub; tracker fields change before the cast below, so
        // they are updated even if that cast throws.
        clipCompletionTracker.lastSeekTime = System.currentTimeMillis()
        clipCompletionTracker.position = position
        // The total duration is only set on the first scrub
        if (clipCompletionTracker.duration == 0L) {
            // Converts normalized seconds to milliseconds, e.g. 15 becomes 15000; any scrub
            // finding 0 writes it again, so a zero result is recomputed next time.
            clipCompletionTracker.duration = (duration * 1000).toLong()
        }

        // Throws ClassCastException if the manager is another type.
        val clipAnalyticsManager = clipContext.clipAnalyticsManager as ClipAnalyticsUseCase
        val initState = clip.initState
        val primaryActions = clip.primaryAction
        val secondaryActions = clip.secondaryActions
        val clipKey = clipContext.clipKey
        val collection = clipKey.collection
        val search = clipContext.search
        val clipType = clipKey.type
        val clipClickPosition = clipContext.clipPosition
        val isSelected = clip.isSelected
        val isUserInitiatedAudio = clipContext.isAudioAllowed()
        val mediaCaptions = clipContext.positionsByClipId

        // Null secondary labels and texts become empty strings so the three secondary lists keep
        // one entry per action and stay aligned by index; clipDuration here is the raw
        // clip.duration, null when it is null, not the normalized value.
        val event = StorytellerUserActivity(
            type = StorytellerUserActivity.EventType.SCRUBBED_CLIP,
            contentId = clip.id,
            contentTitle = clip.title,
            initState = initState,
            hasPrimaryActions = primaryActions != null,
            primaryActionText = primaryActions?.text?.filterNonShareText(clip),
            primaryActionTextRaw = primaryActions?.label,
            primaryActionId = primaryActions?.id,
            hasSecondaryActions = secondaryActions.isNotEmpty(),
            secondaryActionLabels = secondaryActions.map { it.label ?: "" },
            secondaryActionTexts = secondaryActions.map { it.text ?: "" },
            secondaryActionTypes = secondaryActions.map { it.actionType.value },
            collectionId = collection,
            searchQuery = search?.searchQuery,
            sortOption = search?.filterSettings?.sortOrder?.serializedValue,
            filterQuery = search?.filterSettings?.buildFilterQuery(),
            clipType = clipType.value,
            clipClickPosition = clipClickPosition,
            eyebrow = clip.eyebrow,
            categories = clip.navigableCategories,
            categoryCollection = clip.categories,
            isUserInitiatedAudio = isUserInitiatedAudio,
            scrubFrom = previous,
            scrubTo = position,
            scrubSource = direction,
            clipDuration = clip.duration?.toLong(),
            primaryActionType = primaryActions?.actionType?.value,
            isSelected = isSelected,
            isLive = clip.isLive,
            mediaCaptions = mediaCaptions,
            metadata = clip.metadata,
        )

        // Only the event is sent; no tracking pixels or pager callback follow a scrub.
        clipAnalyticsManager.track(event)
    }
}
