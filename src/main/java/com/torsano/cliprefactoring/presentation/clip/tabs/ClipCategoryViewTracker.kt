/*
 * Sends an unfollow-button-tapped event for the current clip's first category. It carries the same
 * story, position, focus, audio and extras fields as the follow event, but does no limit lookup.
 * Nothing is sent when there is no current clip or first category.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipCategoryViewTracker(
    private val presenter: ClipTabViewModel
) : Function1<ClipModel, Unit> {
    override fun invoke(clipModel: ClipModel) {
        // initState and isSelected must be non-null, because the !! assertions throw otherwise.
        presenter.uiState.value.currentClip?.let { currentClip ->
            currentClip.firstClipCategory?.let { category ->
                presenter.clipAnalytics.trackUnfollowButtonTapped(
                    primaryCategory = category,
                    clip = currentClip,
                    clipIndexInStory = currentClip.initState!!,
                    storyUid = presenter.clipKey.collection,
                    clipPresentationScreen = "Category Screen",
                    clipKeyType = presenter.uiState.value.clipKeyType,
                    cachedClipPosition = presenter.getCachedClipPosition(),
                    feedSource = presenter.feedSource,
                    clipFocused = currentClip.isSelected!!,
                    isAudioAudible = presenter.isAudioAudible,
                    extrasMap = presenter.extras
                )
            }
        }
    }
}
