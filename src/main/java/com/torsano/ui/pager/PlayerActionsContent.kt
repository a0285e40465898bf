package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.bradara.euro2016.R
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.ui.pager.components.playerActions.PlayerAction
import com.torsano.ui.pager.components.playerActions.StoryPlayerActions
import com.torsano.ui.pager.components.playerActions.StoryPlayerActionsView
import com.torsano.ui.pager.components.playerActions.SubtitleAction

/**
 * The story's player actions beside the page: the subtitles' button while the shown page has
 * subtitles (its icon tells whether they show; a tap shows or hides them).
 */
@Composable
fun PlayerActionsContent(fragment: StoryFragment) {
    val viewModel: StoryViewModel = fragment.viewModel
    val isSubtitleAvailable by viewModel.subtitleFlow.collectAsState()
    val isSubtitleVisible by viewModel.showSubtitleFlow.collectAsState()

    val actions = ArrayList<PlayerAction>()
    if (isSubtitleAvailable) {
        actions += SubtitleAction(
            icon = ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource(
                if (isSubtitleVisible) R.drawable.ic_captions_on else R.drawable.ic_captions_off
            )
        ) {
            viewModel.showSubtitleFlow.value = !isSubtitleVisible
        }
    }
    StoryPlayerActionsView.renderStoryPlayerActions(
        StoryPlayerActions(actions),
        fragment.uiTheme(),
        fragment.settingsTheme
    )
}
