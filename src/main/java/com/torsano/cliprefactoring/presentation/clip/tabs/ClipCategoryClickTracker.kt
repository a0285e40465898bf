/*
 * Sends an analytics event saying a followable-category limit was dismissed for the current clip.
 * It uses the same lookup as the other trackers: follow status and clip feed are mapped to a
 * limits holder, which is searched by the clip's first category type. Without a current clip
 * nothing happens.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.model.FollowCategoryMapper

internal class ClipCategoryClickTracker(
    private val presenter: ClipTabViewModel
) : Function0<Unit> {
    override fun invoke() {
        presenter.uiState.value.currentClip?.let { currentClip ->
            with(presenter.uiState.value) {
                // The state is read from uiState.value at call time, so the limits match the state
                // at the moment of the dismissal.
                FollowCategoryMapper.toLimitsHolder(
                    followCategoryStatus = followCategoryStatus,
                    clipFeed = clipFeed,
                )
            }.let { limits ->
                limits.findCategoryLimit(currentClip.firstClipCategory?.type).let {
                    // The event is sent even when no limit matches, and the limit fields then go
                    // out as null.
                    presenter.clipAnalytics.trackFollowableCategoryLimitDismissed(
                        clipIndexInStory = currentClip.initState,
                        storyUid = presenter.clipKey.collection,
                        feedSource = presenter.feedSource,
                        clipKeyType = presenter.uiState.value.clipKeyType,
                        cachedClipPosition = presenter.getCachedClipPosition(),
                        clipFocused = currentClip.isSelected,
                        isAudioAudible = presenter.isAudioAudible,
                        followableCategoryLimitType = it?.action?.type,
                        followableCategoryType = it?.action?.value,
                        categoryId = it?.categoryId,
                        clip = currentClip,
                        clipPresentationScreen = "Category Screen",
                        extrasMap = presenter.extras
                    )
                }
            }
        }
    }
}
