/*
 * Composable function object that captures a StoryPlayerActions list with both themes and renders
 * it through StoryPlayerActionsView when invoked. It never reads composer, changed or
 * changedFlags.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

internal class StoryPlayerActionsRecomposer(
    private val actions: StoryPlayerActions,
    private val theme: UiTheme.Theme,
    private val settingsTheme: SettingsTheme?, private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        StoryPlayerActionsView.renderStoryPlayerActions(actions, theme, settingsTheme)
    }
}
