/*
 * Renders the full-screen filter sheet for the player ranking: a header bar with cancel and done
 * actions, a search bar, and a scrolling column of position and team filter sections. All
 * selection state lives in the view model's StateFlow, and every position or team tap goes through
 * its toggle methods, which update both the selections and the filtered player list. The search
 * text is local to this composable and only narrows the in-competition and knocked-out team lists
 * on screen; it never reaches the view model. Done passes the view model's current state to the
 * caller and then dismisses the dialog.
 */
package com.bradara.feature.playerranking.subscreens.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.TeamsDisclaimer
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingFilterPositions
import com.bradara.feature.playerranking.ui.filter.component.TeamsFilterSection
import com.bradara.feature.playerranking.ui.filter.component.PlayerRankingSearchBar

import kotlinx.coroutines.flow.update

@Composable
fun PlayerRankingFilterScreen(
    vm: PlayerRankingFilterViewModel,
    initialState: PlayerRankingScreenState,
    modifier: Modifier = Modifier,
    onCancelClicked: () -> Unit,
    onDoneClicked: (PlayerRankingScreenState) -> Unit,
    dismissDialog: () -> Unit,
) {
    // Seed the view model with the caller's state only while it still holds its placeholder state
    LaunchedEffect(Unit) {
        // update replaces the value atomically, and the "-1" check means re-entering composition
        // after seeding keeps the user's in-progress selections instead of resetting them to
        // initialState.
        vm.state.update {
            if (it.competitionId == "-1") initialState else it
        }
    }
    // Recomposes on every toggle the view model applies and stops collecting while the lifecycle
    // is below STARTED.
    val screenState by vm.state.collectAsStateWithLifecycle()
    // Held with plain remember, so the query is lost when the composable leaves composition or the
    // configuration changes.
    var search by remember { mutableStateOf("") }
    val nestedScroll = rememberNestedScrollConnection()

    Column(
        modifier =
            modifier
                .nestedScroll(nestedScroll)
                .fillMaxSize()
                .background(
                    color = UefaTheme.colors.elevation.background,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .height(64.dp)
                    .background(UefaTheme.colors.elevation.elevation01)
                    .padding(UefaTheme.sizes.spacing.m),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.player_ranking_filters_cancel_button),
                modifier =
                    Modifier.clickable {
                        onCancelClicked()
                    },
                color = UefaTheme.colors.brand.interaction,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )
            Text(
                text = stringResource(R.string.player_ranking_filters_title),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
            Text(
                text = stringResource(R.string.player_ranking_filters_done_button),
                modifier =
                    Modifier.clickable {
                        // Reads vm.state.value directly rather than screenState, so the caller
                        // gets the latest toggle even before recomposition; the callback runs
                        // before the dialog is dismissed.
                        onDoneClicked(vm.state.value)
                        dismissDialog()
                    },
                color = UefaTheme.colors.brand.interaction,
                style = UefaTheme.typography.s_110_SystemSemiBold,
            )
        }
        PlayerRankingSearchBar(
            onValueChange = { search = it },
            onClick = {},
        )
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .background(
                        color = UefaTheme.colors.elevation.background,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Positions are hidden while a query is typed, because the search only matches team
            // names.
            if (search.isBlank()) {
                PlayerRankingFilterPositions(
                    positions = screenState.filters.positions,
                    selectedItems = screenState.filters.selectedPositions,
                    onPositionClicked = { vm.togglePositionFilter(it) },
                )
            }
            // The user's own teams are not filtered by search, so this section stays visible
            // during a search whenever myTeams has entries.
            if (screenState.filters.myTeams.isNotEmpty()) {
                TeamsFilterSection(
                    modifier = Modifier.fillMaxWidth(1f),
                    title = stringResource(
                        R.string.player_ranking_filters_your_teams,
                    ),
                    teams = screenState.filters.myTeams,
                    selectedTeams = screenState.filters.selectedTeams,
                    onTeamClicked = { vm.toggleTeamFilter(it) },
                )
            }
            // Keyed on both the source list and the query, so the filter is recomputed only when
            // one of them changes; for example, the query "pa" keeps a team named "Spain" because
            // the match ignores case.
            val activeTeams by remember(
                screenState.filters.activeTeams,
                search,
            ) {
                mutableStateOf(
                    if (search.isBlank()) {
                        screenState.filters.activeTeams
                    } else {
                        screenState.filters.activeTeams.filter { it.name.contains(search, ignoreCase = true) }
                    },
                )
            }
            // Same filtering as the active teams, applied to teams already eliminated from the
            // competition.
            val elimTeams by remember(
                screenState.filters.knockedOutTeams,
                search,
            ) {
                mutableStateOf(
                    if (search.isBlank()) {
                        screenState.filters.knockedOutTeams
                    } else {
                        screenState.filters.knockedOutTeams.filter { it.name.contains(search, ignoreCase = true) }
                    },
                )
            }
            if (activeTeams.isNotEmpty()) {
                TeamsFilterSection(
                    modifier = Modifier.fillMaxWidth(1f),
                    title = stringResource(
                        R.string.player_ranking_filters_teams_in_competition,
                    ),
                    teams = activeTeams,
                    selectedTeams = screenState.filters.selectedTeams,
                    onTeamClicked = { vm.toggleTeamFilter(it) },
                )
            }
            if (elimTeams.isNotEmpty()) {
                TeamsFilterSection(
                    modifier = Modifier.fillMaxWidth(1f),
                    title = stringResource(
                        R.string.core_lib_team_hub_eliminated,
                    ),
                    teams = elimTeams,
                    selectedTeams = screenState.filters.selectedTeams,
                    onTeamClicked = { vm.toggleTeamFilter(it) },
                )
            }
            // The empty-result message considers only the two searched lists, so a non-empty "your
            // teams" section can still appear above it.
            if (search.isBlank().not() && activeTeams.isEmpty() && elimTeams.isEmpty()) {
                PkAppError(
                    modifier = Modifier.fillMaxSize(),
                    data =
                        PkAppErrorData(
                            title = ComposeStringBuilder(
                                stringResource(R.string.player_ranking_filters_empty_result),
                            ),
                            iconResId = (LocalDependencies.current.uiResources.getUiResources() as CoreUiResources).getEmptyGoal(),
                        ),
                )
            } else {
                // The disclaimer comes from the caller's initialState, not from the view model's
                // state, and nothing is shown when it is null.
                initialState.teamsDisclaimerText?.let {
                    TeamsDisclaimer(text = it)
                }
            }
        }
    }
}
