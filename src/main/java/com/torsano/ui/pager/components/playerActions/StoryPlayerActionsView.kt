/*
 * Lays out every player action in list order inside one horizontally centred column, passing each
 * to StoryPlayerActionView with the same themes.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

internal object StoryPlayerActionsView {
    /**
     * Modifier order matters here. height fixes the outer box at 48 dp, and wrapContentHeight lets
     * the padded column be shorter and centres it vertically in that box. The 5 dp bottom padding
     * leaves at most 43 dp for the actions and their 12 dp gaps.
     */
    @Composable
    fun renderStoryPlayerActions(
        actions: StoryPlayerActions,
        theme: UiTheme.Theme,
        settingsTheme: SettingsTheme?
    ) {
        // Story player actions stacked in a column
        Column(
            modifier = Modifier
                .height(48.dp)
                .wrapContentHeight()
                .padding(bottom = 5.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty list gives an empty column, and the list order is the top-to-bottom order.
            actions.actions.forEach {
                StoryPlayerActionView.renderStoryPlayerAction(it, theme, settingsTheme)
            }
        }
    }
}
