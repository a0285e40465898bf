/*
 * Flips the captions setting and applies the new value in three steps. It stores the value under a
 * fixed preference key, passes it to the view model and tracks it as an enabled or disabled
 * captions event. The event carries the clip's details, actions, search and position data. All
 * three steps use the same computed flag.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.search.buildFilterQuery

/**
 * Toggles the clip captions: stores the new setting in the user preferences,
 * updates the subtitles and tracks the enabled / disabled captions event.
 */
suspend fun ToggleCaptionsCoroutine(viewModel: ClipPlayerViewModel) {
    val position = viewModel.clipPosition
    val search = viewModel.search
    val clipKey = viewModel.clipKey
    val currentClip = viewModel.clip
    val trackingManger = viewModel.clipAnalyticsManager
    // The new setting inverts the current ui state; for example, captions currently on (true)
    // gives false, which is stored, applied and tracked as disabled.
    val areSubtitlesOn = !viewModel.uiState.value.actions.areSubtitlesOn
    // putBoolean runs inside also on the editor returned by edit(), and apply is then called on
    // that same editor.
    viewModel.subtitleGlobalSetUseCase().edit().also {
        it.putBoolean(
            "CLIP_SUBTITLE_ENABLED",
            areSubtitlesOn,
        )
    }.apply()
    // The computed flag is passed directly rather than re-read from uiState, so the view model
    // gets the same value that was stored.
    viewModel.updateSubtitles(areSubtitlesOn)
    // When search is null, query, sortOrder and filters are all null. Null secondary labels and
    // texts become empty strings, so the three secondary lists match secondaryActions in length
    // and order.
    trackingManger.trackUserActivity(
        storytellerEvent = StorytellerUserActivity(
            eventName = if (areSubtitlesOn) {
                EventType.ENABLED_CLIP_CAPTIONS
            } else {
                EventType.DISABLED_CLIP_CAPTIONS
            },
            initiationState = currentClip.initState,
            productId = clipKey.collection,
            eventSource = clipKey.type.value,
            clipId = currentClip.id,
            clipTitle = currentClip.title,
            clipPosition = position,
            isSelected = currentClip.isSelected,
            clipDuration = currentClip.duration?.toLong(),
            categories = currentClip.categories,
            categoryIds = currentClip.navigableCategories,
            hasPrimaryAction = currentClip.primaryAction != null,
            clipPrimaryAction = currentClip.primaryAction?.type?.value,
            clipPrimaryActionLabel = currentClip.primaryAction?.label,
            clipPrimaryActionText = currentClip.primaryAction?.text?.let {
                // The primary action text is filtered together with the clip before tracking; a
                // missing action or text leaves this field null.
                ClipAnalyticsUseCase.filterNonShareText(
                    it,
                    currentClip,
                )
            },
            clipPrimaryActionId = currentClip.primaryAction?.id,
            isAudioOn = viewModel.isAudioAllowed(),
            hasSecondaryActions = !currentClip.secondaryActions.isEmpty(),
            clipSecondaryActionsLabels = currentClip.secondaryActions.map { it.label ?: "" },
            clipSecondaryActionsTexts = currentClip.secondaryActions.map { it.text ?: "" },
            clipSecondaryActionsTypes = currentClip.secondaryActions.map { it.type.value },
            query = search?.searchQuery,
            sortOrder = search?.filterSettings?.sortOrder?.serializedValue,
            filters = search?.filterSettings?.buildFilterQuery(),
            clipEyebrow = currentClip.eyebrow,
            isLiveTag = currentClip.isLive,
            sequenceOrder = viewModel.positionsByClipId,
            clipMetadata = currentClip.metadata,
        ),
    )
}
