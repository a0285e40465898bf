/*
 * Handles a tap on a clip. A clip with no primary action is ignored; otherwise the tap is first
 * recorded as an action-button event through the view model's analytics service. Then, for a
 * navigate-to-app action that has a URL, the URL goes to the global delegate and an event emission
 * is launched in the view model's scope.
 */
package com.torsano.ui.tv

import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.settings.entities.ActionType
import kotlinx.coroutines.launch

internal class ClipClickHandler(private val viewModel: ClipTvViewModel) : (ClipModel) -> Unit {
    override fun invoke(clip: ClipModel) {
        val primaryAction = clip.primaryAction ?: return
        val actionData = primaryAction.url

        // Track the action button tap before navigating; the position is one-based.
        val analyticsService = viewModel.clipTvAnalyticsService
        analyticsService.trackCurrentClip { clipModel, position, isLast ->
            trackActionButtonTapped(
                clipModel,
                position,
                analyticsService.collection,
                null,
                analyticsService.clipKey.type,
                0,
                clipModel.primaryAction?.text,
                false,
                "primary",
                null,
                clipModel.primaryAction,
                isLast,
                analyticsService.extras,
            )
        }

        when (primaryAction.type) {
            ActionType.NAVIGATE_TO_APP -> {
                // A navigate action without a URL stops here, after the tap has already been
                // tracked.
                val theData = actionData ?: return
                Storyteller.storytellerDelegate?.userNavigatedToApp(theData)
                viewModel.viewModelScope.launch { EmitEventCoroutine(viewModel)() }
            }

            else -> {
                // no action required
            }
        }
    }
}
