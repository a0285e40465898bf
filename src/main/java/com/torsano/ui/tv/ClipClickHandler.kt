package com.torsano.ui.tv

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.settings.entities.ActionType
import kotlinx.coroutines.launch

class ClipClickHandler(private val viewModel: ClipTvViewModel) : (ClipModel) -> Unit {
    override fun invoke(clip: ClipModel) {
        // Clips without a primary action are neither tracked nor acted on.
        val primaryAction = clip.primaryAction ?: return
        val actionData = primaryAction.data

        // Track the action button tap before navigating
        val analyticsService = viewModel.clipTvAnalyticsService
        val clipWithIndex = analyticsService.currentClipWithIndex()
        // Position is reported one-based, so index 0 is sent as 1.
        clipWithIndex?.let { (index, clipModel) ->
            analyticsService.clipAnalyticsManager.trackActionButtonTapped(
                clipModel,
                index + 1,
                analyticsService.feedTitle,
                null,
                analyticsService.clipKey.type,
                analyticsService.clipsCount(),
                analyticsService.clipFeed.id,
                false,
                "primary",
                null,
                clipModel.primaryAction,
                false,
                analyticsService.analyticsProps
            )
        }

        // The tap above is tracked for every action type, and only NAVIGATE_TO_APP goes further.
        when (primaryAction.type) {
            ActionType.NAVIGATE_TO_APP -> {
                // Null data stops here, after the tap has already been tracked.
                val theData = actionData ?: return
                Storyteller.storytellerDelegate?.userNavigatedToApp(theData)
                viewModel.viewModelScope.launch { viewModel.clipTvEvents() }
            }

            else -> {
                // no action required
            }
        }
    }
}
