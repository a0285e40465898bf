/*
 * Sends a single player action to its renderer by type: SubtitleAction to CaptionsButton, and
 * ShareAction to ShareActionView.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

internal object StoryPlayerActionView {
    @Composable
    fun renderStoryPlayerAction(
        storyPlayerAction: PlayerAction,
        theme: UiTheme.Theme,
        settingsTheme: SettingsTheme?
    ) {
        // Any other PlayerAction subtype renders nothing; theme and settingsTheme are accepted but
        // passed to neither renderer.
        return when (storyPlayerAction) {
            is SubtitleAction -> CaptionsButton(storyPlayerAction)
            is ShareAction -> ShareActionView.renderShareAction(storyPlayerAction)
            else -> {}
        }
    }
}
