/*
 * Runs the share action for the clip held by a ClipPlayerViewModel. share reads the clip and its
 * context from the view model and logs a share-button analytics event. It then builds a
 * ShareSuccessModel and hands it to the sharing manager and the add-shared use case, and finally
 * reduces the actions state with ShareTappedReducer. The event is logged before any of these
 * handlers sees the share.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.providers.ShareSuccessModel
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase
import com.torsano.ui.search.buildFilterQuery

class ClipShareCoroutine(private val viewModel: ClipPlayerViewModel) {
    fun share() {
        val clip = viewModel.clip
        val clipAnalyticsManager = viewModel.clipAnalyticsManager
        val primaryAction = clip.primaryAction
        val secondaryActions = clip.secondaryActions
        val clipKey = viewModel.clipKey
        val search = viewModel.search
        val clipPosition = viewModel.clipPosition
        // Read once for the event; the success model below calls isPlaybackActive again.
        val isPlaybackActive = viewModel.isPlaybackActive()

        clipAnalyticsManager.logEvent(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED,
                isPlaybackActive = isPlaybackActive,
                clipId = clip.id,
                clipName = clip.title,
                pageId = clip.initState.toInt(),
                shareText = primaryAction?.label?.let { ClipAnalyticsUseCase.filterNonShareText(it, clip) },
                shareUrl = primaryAction?.text,
                secondaryLinkTitles = secondaryActions.map { it.label ?: "" },
                secondaryLinkUrls = secondaryActions.map { it.text ?: "" },
                secondaryLinkTypes = secondaryActions.map { it.actionType.value },
                collectionId = clipKey.collection,
                collectionType = clipKey.type.value,
                clipNumber = clipPosition,
                isSelected = clip.isSelected,
                actionType = primaryAction?.actionType?.value,
                hasPrimaryAction = primaryAction != null,
                hasSecondaryButtons = secondaryActions.isNotEmpty(),
                clipDuration = clip.duration?.toLong(),
                primaryCtaId = primaryAction?.id,
                searchQuery = search?.searchQuery,
                searchSortOrder = search?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = search?.filterSettings?.buildFilterQuery(),
                isLiveStream = clip.isLive,
                allCategories = clip.navigableCategories,
                categories = clip.categories,
                buttonJson = clip.templateParams,
                eyebrow = clip.eyebrow,
                seenPositions = viewModel.positionsByClipId
            )
        )

        val successModel = ShareSuccessModel(
            clip = clip,
            clipKey = clipKey,
            clipPosition = clipPosition,
            search = search,
            isPlaybackActive = viewModel.isPlaybackActive(),
            seenPositions = viewModel.positionsByClipId
        )

        viewModel.mutableClipSharingManager.onShareSuccess(successModel)
        viewModel.clipAddSharedUseCase.invoke(successModel)
        viewModel.actionsState.reduceActions(ShareTappedReducer)
    }
}
