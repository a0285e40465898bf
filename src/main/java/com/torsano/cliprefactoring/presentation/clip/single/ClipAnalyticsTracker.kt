/*
 * Dismiss handler for the followable-category limit dialog. It first clears the dialog flag in the
 * view model state, then logs a limit-dismissed event with the clip, its collection, search,
 * position and audio context.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.usecases.analytics.ClipEventLogger
import kotlinx.coroutines.flow.update

class ClipAnalyticsTracker(
    private val viewModel: ClipPlayerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.state.update {
            it.copy(followableLimitDialogIsShowed = false)
        }
        // The limit is looked up by the type of the clip's first category; when no limit is found,
        // the action text, action URL and limit text reach the logger as null.
        val limit = viewModel.state.value.followableCategoriesLimitsHolder.findCategoryLimit(viewModel.clip.firstClipCategory?.type)
        ClipEventLogger.trackFollowableCategoryLimitDismissed(
            viewModel.clipAnalyticsManager,
            viewModel.clip,
            viewModel.clip.initState,
            viewModel.clipKey.collection,
            viewModel.search,
            viewModel.clipKey.type,
            viewModel.clipPosition,
            viewModel.clip.isSelected,
            viewModel.isAudioAllowed(),
            limit?.action?.text,
            limit?.action?.url,
            limit?.text,
            "On Clip",
            viewModel.positionsByClipId
        )
    }
}
