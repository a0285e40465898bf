/*
 * Sends the analytics for a follow tap on the current clip's first category. When the limits built
 * from follow status and clip feed say more categories can be followed, a follow-button-tapped
 * event is sent. Otherwise, when a limit exists for that category, a limit-shown event is sent
 * instead. No event is sent without a current clip, without a first category, or when neither case
 * applies.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.model.FollowCategoryMapper

internal class ClipCategoryTracker(
    private val presenter: ClipTabViewModel
) : Function1<ClipModel, Unit> {
    override fun invoke(clipModel: ClipModel) {
        val uiStateFlow = presenter.uiState
        val cK = presenter.clipKey
        val uiStateFlow2 = presenter.uiState
        val curClip = uiStateFlow.value.currentClip
        if (curClip != null) {
            // Requiring a first category here lets both lookups below use its type directly.
            curClip.firstClipCategory?.let { firstCategory ->
                with(presenter.uiState.value) {
                    FollowCategoryMapper.toLimitsHolder(followCategoryStatus, clipFeed)
                }.let {
                    // Only an explicit true takes this branch. An unknown category type gives a
                    // null status, and null == true is false, so that case falls to the limit
                    // lookup.
                    if (it
                        .findCategoryStatus(firstCategory.type)?.canFollowMoreCategories == true
                    ) {
                        // initState and isSelected are asserted with !!, so a clip missing either
                        // throws here and no event is sent.
                        presenter.clipAnalytics.trackFollowButtonTapped(
                            primaryCategory = curClip.firstClipCategory,
                            clip = curClip,
                            clipIndexInStory = curClip.initState!!,
                            storyUid = cK.collection,
                            clipPresentationScreen = "Category Screen",
                            clipKeyType = uiStateFlow2.value.clipKeyType,
                            cachedClipPosition = presenter.getCachedClipPosition(),
                            feedSource = presenter.feedSource,
                            clipFocused = curClip.isSelected!!,
                            isAudioAudible = presenter.isAudioAudible,
                            extrasMap = presenter.extras
                        )
                    } else {
                        // Unlike the action and dismiss trackers, nothing is sent when no limit
                        // matches the category.
                        it.findCategoryLimit(
                            firstCategory.type
                        )?.let { limit ->
                            presenter.clipAnalytics.trackFollowableCategoryLimitShown(
                                clip = curClip,
                                clipIndexInStory = curClip.initState,
                                storyUid = cK.collection,
                                feedSource = presenter.feedSource,
                                clipKeyType = uiStateFlow2.value.clipKeyType,
                                cachedClipPosition = presenter.getCachedClipPosition(),
                                clipFocused = curClip.isSelected,
                                isAudioAudible = presenter.isAudioAudible,
                                followableCategoryLimitType = limit.action?.type,
                                followableCategoryType = limit.action?.value,
                                categoryId = limit.categoryId,
                                clipPresentationScreen = "Category Screen",
                                extrasMap = presenter.extras
                            )
                        }
                    }
                }
            }
        }
    }
}
