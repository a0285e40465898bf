/*
 * Renders one league standings block: an optional title, an optional filter row, then for each
 * group a card limited to visibleRowCount rows followed by a link row to all standings. When a
 * group has more rows than fit, a gradient is laid over the bottom of its card so the cut-off rows
 * fade out. Filter and link clicks are only passed up through onFilterChange and onLinkClick, and
 * the caller feeds the chosen filter id back through selectedFilter.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.component.ui.compose.league.LeagueFilterComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCard
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

@Composable
fun LeagueStandingsContent(
    title: String,
    filterItems: List<FilterModel>?,
    selectedFilter: String?,
    onFilterChange: (String?) -> Unit,
    groups: ArrayList<GroupStandingUIModel>,
    linkAction: StandingsLinkAction,
    onLinkClick: () -> Unit,
    visibleRowCount: Int,
    backgroundColor: Color,
    navigation: StandingsNavigation
) {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty title draws nothing. When it is shown, its bottom padding is dropped to zero if
        // no filter row follows, so the gap below the title only exists when the filter row is
        // there.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    top = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    bottom = if (!filterItems.isNullOrEmpty()) UefaTheme.sizes.spacing.m else 0.dp
                ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold
            )
        }
        // A null or empty filter list hides the filter row entirely.
        if (!filterItems.isNullOrEmpty()) {
            // A null selectedFilter is passed as an empty id, so no item matches and none shows as
            // selected.
            LeagueFilterComponent(
                data = filterItems,
                selectedId = selectedFilter.orEmpty(),
                onSelected = onFilterChange
            )
        }
        // The link row is emitted inside this loop, so each group gets its own BottomActionRow
        // directly under its card.
        groups.forEach { group ->
            Box(
                modifier = Modifier
            ) {
                // For example, with 20 rows and visibleRowCount 5 the overlay is drawn, while with
                // 4 rows it is skipped and all 4 rows are shown.
                @Suppress("MagicNumber")
                if (group.standings.size > visibleRowCount) {
                    // zIndex 1 draws this box above the card in the same Box. It is bottom-aligned
                    // and 156dp tall, and its alpha rises from 0.1 to 0.9 so the last visible rows
                    // fade into the elevation colour.
                    Box(
                        modifier = Modifier
                            .zIndex(1f)
                            .align(Alignment.BottomCenter)
                            .padding(bottom = UefaTheme.sizes.spacing.xs)
                            .height(156.dp)
                            .fillMaxWidth()
                            .background(
                                brush = Brush.verticalGradient(
                                    listOf(
                                        UefaTheme.colors.elevation.elevation01.copy(alpha = .1f),
                                        UefaTheme.colors.elevation.elevation01.copy(alpha = .1f),
                                        UefaTheme.colors.elevation.elevation01.copy(alpha = .9f)
                                    )
                                )
                            )
                    )
                }
                // take keeps at most visibleRowCount rows, so the card never grows past that
                // limit. take throws if the count is negative. The footer is turned off here
                // because BottomActionRow below supplies the link.
                GroupStandingsCard(
                    standingsItem = group.copy(standings = group.standings.take(visibleRowCount)),
                    showFooter = false,
                    backgroundColor = backgroundColor,
                    standingsNavigation = navigation
                )
            }
            BottomActionRow(
                text = stringResource(R.string.core_lib_all_standings_league_format_button),
                linkAction = linkAction,
                onOpenAllStandingsClicked = onLinkClick,
            )
        }
    }
}
