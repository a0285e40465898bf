/*
 * Single-action callback that first forwards the tapped action, stamped with the constructor
 * clip's id, to the click handler, then logs a followable-category-limit tap. The forwarded id
 * comes from the clip given at construction. The logged data is read from the view model's current
 * clip and state at the moment of the tap.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.domain.entities.Action
import com.torsano.domain.usecases.analytics.ClipEventLogger

class ClipActionTracker(
    private val onAction: ActionClickHandler,
    private val clip: ClipModel,
    private val viewModel: ClipPlayerViewModel
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        onAction(action.copy(clipId = clip.id))
        val currentClip = viewModel.clip
        // The limit is looked up by the type of the current clip's first category, which is null
        // when there is no category. A missing limit leaves the action text, url and category name
        // null in the logged event.
        val limit = viewModel.state.value.followableCategoriesLimitsHolder.findCategoryLimit(currentClip.firstClipCategory?.type)
        ClipEventLogger.trackFollowableCategoryLimitActionTapped(
            eventsTracker = viewModel.clipAnalyticsManager,
            clip = currentClip,
            clipState = currentClip.initState,
            view = viewModel.clipKey.collection,
            search = viewModel.search,
            eventType = viewModel.clipKey.type,
            clipIndex = viewModel.clipPosition,
            selected = currentClip.isSelected,
            isAudioAllowed = viewModel.isAudioAllowed(),
            actionText = limit?.action?.text,
            actionUrl = limit?.action?.url,
            categoryName = limit?.categoryName,
            placement = "On Clip",
            positionsByClipId = viewModel.positionsByClipId
        )
    }
}
