/*
 * Shows a full-screen list of matchday stats for a league card, under a collapsing app bar with a
 * background image and a back button. The list and the app bar share one scroll behaviour: the
 * list feeds its scroll deltas to the bar, so the bar collapses as the rows move. The card model
 * decides the rows: a player card gives clickable player rows that report the player's id, and a
 * team card gives team rows with no click. Both kinds can end with an optional indicator label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalFantasyWindowInset
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueStatPlayerItemRow
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueStatTeamItemRow
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.MD_PLAYER_STATS_CARD_DATA
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.LeagueStatCardIndicatorLabel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.BackButton
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.CollapsingAppBarWithBackgroundImage
import com.bradara.calmetra.ui.shared.theme.ucl.theme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeagueMDStatsPlayer(
    modifier: Modifier = Modifier,
    data: LeagueMDStatsCardUiModel,
    onPlayerClick: (String) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Exit-until-collapsed means the bar shrinks to its collapsed height as the list scrolls up,
    // and grows back only when the list returns to its top. It works only because the list below
    // attaches this behaviour's nestedScrollConnection.
    val appBarScrollBehaviour = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The Scaffold padding is applied to the list so the first row starts below the top bar. The
    // bottom window inset is given as content padding, not outer padding, so the last row can
    // scroll clear of it instead of being cut off.
    Scaffold(
        topBar = {
            CollapsingAppBarWithBackgroundImage(
                title = data.title,
                backgroundImage = rememberSafeAsyncImagePainter(
                    model = R.drawable.uclfantasy_bg_appbar_common_header
                ),
                scrollBehavior = appBarScrollBehaviour,
                windowInsets = WindowInsets(top = LocalFantasyWindowInset.current.top),
                navigationIcon = { BackButton(onBackClick) }
            )
        },
        containerColor = theme.colors.elevation.background,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .nestedScroll(appBarScrollBehaviour.nestedScrollConnection)
                    .background(theme.colors.elevation.background)
                    .padding(paddingValues),
                contentPadding = PaddingValues(
                    bottom = LocalFantasyWindowInset.current.bottom.toDp.dp
                )
            ) {
                // Each branch adds one lazy item per entry, in the model's order, and then at most
                // one indicator label as the last item.
                when (data) {
                    is LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel -> {
                        data.players.forEach { player ->
                            item {
                                // Keying remember on the callback and the player keeps the same
                                // click lambda across recompositions, and builds a new one only
                                // when either of them changes.
                                val onClick = remember(onPlayerClick, player) { { onPlayerClick.invoke(player.playerId) } }
                                LeagueStatPlayerItemRow(
                                    modifier = Modifier.clickable(onClick = onClick),
                                    playerLeagueStatsItem = player
                                )
                            }
                        }

                        // Player cards show the indicator only when both the colour and the label
                        // are non-null. If either is missing, no item is added. Because of this
                        // check, orEmpty never falls back to an empty label here.
                        data.bottomIndicatorColor
                            ?.takeIf { data.bottomIndicatorLabel != null }
                            ?.also { bottomIndicatorColor ->
                                item {
                                    LeagueStatCardIndicatorLabel(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        colorRes = bottomIndicatorColor,
                                        label = data.bottomIndicatorLabel.orEmpty()
                                    )
                                }
                            }
                    }

                    is LeagueMDStatsCardUiModel.MDTeamStatCardUiModel -> {
                        // Team rows have no click handler, so this branch ignores onPlayerClick.
                        data.teams.forEach { team ->
                            item {
                                LeagueStatTeamItemRow(teamLeagueStatsItem = team)
                            }
                        }

                        // Team cards check only the label before adding the indicator. The colour
                        // is passed through as it is, whether or not it is set.
                        data.bottomIndicatorLabel?.also {
                            item {
                                LeagueStatCardIndicatorLabel(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    colorRes = data.bottomIndicatorColor,
                                    label = data.bottomIndicatorLabel.orEmpty()
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun PreviewLeagueMDStatsPlayer() {
    // The preview uses the sample player card, so it shows only the player branch with its
    // clickable rows.
    LeagueMDStatsPlayer(data = MD_PLAYER_STATS_CARD_DATA, onBackClick = {})
}
