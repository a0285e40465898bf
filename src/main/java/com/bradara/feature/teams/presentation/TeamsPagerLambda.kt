/*
 * Renders one page of the Teams pager. invoke receives the page index from the PagerScope, takes
 * that tab's items and hands them to teamsGridComponent. The selection, query, competition and
 * click callback are the same for every page and are passed through unchanged. Only the items and
 * the top padding differ, by index and by the showTabBar flag.
 */
package com.bradara.feature.teams.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.heightForShape
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.teams.components.teamsGridComponent
import com.bradara.feature.teams.presentation.model.TeamsTabUiModel

class TeamsPagerLambda(
    private val tabs: List<TeamsTabUiModel>,
    private val showTabBar: Boolean,
    private val selectedItems: List<Any>,
    private val query: String,
    private val competitionId: String,
    private val competitionName: String,
    private val onClick: (Any) -> Unit
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        // The index is used unchecked, so the pager's page count must not exceed tabs.size, or
        // this throws IndexOutOfBoundsException.
        val tabItems = tabs[index].items
        // With the tab bar shown, the grid also clears the system bar inset and a regular button's height
        val topPadding = if (showTabBar) {
            // The inset is read from the current window at composition. For example, a 24dp bar, a
            // 48dp button and 16dp spacing would give 88dp.
            WindowInsets.systemBars.asPaddingValues().calculateTopPadding() +
                    heightForShape(ButtonShape.REGULAR) + UefaTheme.sizes.spacing.m
        } else {
            // Without the tab bar, only the theme's medium spacing is applied and no system inset.
            UefaTheme.sizes.spacing.m
        }

        teamsGridComponent(
            items = tabItems,
            selectedItems = selectedItems,
            query = query,
            competitionId = competitionId,
            competitionName = competitionName,
            topPadding = topPadding,
            onClick = onClick
        )
    }
}
