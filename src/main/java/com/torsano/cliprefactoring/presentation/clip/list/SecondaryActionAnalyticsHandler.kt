/*
 * Handles a click on a secondary action. The action is passed to the click handler first. The
 * target clip is then found in the view model's current feed. For a non-ad clip, the click is
 * reported with interaction "secondary" and the action's position. Ad clips and unmatched ids
 * produce no event.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.domain.entities.Action
import com.torsano.domain.usecases.analytics.ClipAnalyticsUseCase

class SecondaryActionAnalyticsHandler(
    private val actionHandler: ActionClickHandler,
    private val viewModel: ClipListViewModel,
) : (Int, Action) -> Unit {
    override fun invoke(position: Int, action: Action) {
        // The action always runs, even when analytics is skipped.
        actionHandler(action)
        viewModel.state.value.clipFeed?.let { feedModel ->
            feedModel.clips.firstOrNull { clip -> clip.id == action.clipId }
                ?.let { clipModel ->
                    if (!clipModel.isAd) {
                        with((viewModel.clipAnalyticsManager as ClipAnalyticsUseCase)) {
                            // secondaryActionPosition is one-based: position is shifted by one, so
                            // index 0 is reported as 1 and index 2 as 3.
                            trackActionClicked(
                                clip = clipModel,
                                clipIsUnseen = clipModel.initState,
                                feedId = viewModel.clipKey.collection,
                                searchInput = viewModel.searchInput,
                                clipKeyType = viewModel.clipKey.type,
                                numClips = feedModel.total,
                                clipTitle = clipModel.title,
                                isSelectedClip = clipModel.isSelected,
                                interaction = "secondary",
                                secondaryActionPosition = position + 1,
                                primaryAction = clipModel.primaryAction,
                                muted = viewModel.isMuted(),
                                extras = viewModel.presentationModel.extras,
                            )
                        }
                    }
                }
        }
    }
}
