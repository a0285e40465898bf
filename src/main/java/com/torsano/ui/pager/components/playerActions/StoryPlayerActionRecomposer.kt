/*
 * Composable function object that holds one PlayerAction and both themes, and renders them through
 * StoryPlayerActionView when invoked. It ignores composer, changed and changedFlags, and unlike
 * the other recomposers its composer parameter is non-null.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

internal class StoryPlayerActionRecomposer(
    private val action: PlayerAction,
    private val theme: UiTheme.Theme,
    private val settingsTheme: SettingsTheme?, private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        StoryPlayerActionView.renderStoryPlayerAction(action, theme, settingsTheme)
    }
}
