/*
 * Builds the goal-celebration debug screen from the view model's state, one section per choice,
 * stacked in a column with 15 dp spacers between them. Each section gets its current values from
 * the state, plus a SelectionCallback whose action code picks the view model method that a user's
 * choice is sent to. The new state then flows back here and recomposes the screen.
 */
package com.bradara.ucl.ui.debug.goalcelebration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.ucl.ui.debug.goalcelebration.compose.ActionButtonsSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.CompetitionSelectionComponent
import com.bradara.ucl.ui.debug.goalcelebration.compose.PlayerSelectionSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.ScorePicker
import com.bradara.ucl.ui.debug.goalcelebration.compose.TeamScoringSection
import com.bradara.ucl.ui.debug.goalcelebration.compose.TeamSelectionSection

@Composable
fun GoalCelebrationContent(fragment: GoalCelebrationDebugComposeFragment) {
    // Collection pauses while the lifecycle is below STARTED; reading state.value below recomposes
    // the column on each emission.
    val state = fragment.viewModel.state.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember(fragment) keeps one callback instance per fragment across recompositions; code
        // 0 casts the value to CompetitionSelectorData.
        CompetitionSelectionComponent(
            state.value.selectedCompetition,
            state.value.competitionsList,
            remember(fragment) { SelectionCallback(fragment, 0) }
        )
        Spacer(Modifier.height(15.dp))
        // Codes 1 and 2 both call onTeamSelected, with true for home and false for away.
        TeamSelectionSection(
            state.value.teamsList,
            state.value.selectedhomeTeam,
            state.value.selectedawayTeam,
            remember(fragment) { SelectionCallback(fragment, 1) },
            remember(fragment) { SelectionCallback(fragment, 2) }
        )
        Spacer(Modifier.height(15.dp))
        // The ids are null until a team is chosen; code 3 passes the picked id as a String.
        TeamScoringSection(
            state.value.selectedhomeTeam?.id,
            state.value.selectedawayTeam?.id,
            state.value.selectedScoringTeamId,
            remember(fragment) { SelectionCallback(fragment, 3) }
        )
        Spacer(Modifier.height(15.dp))
        PlayerSelectionSection(
            state.value.playersList,
            state.value.selectedPlayer,
            remember(fragment) { SelectionCallback(fragment, 4) }
        )
        Spacer(Modifier.height(15.dp))
        // Code 6 reaches the else branch, which updates the away score.
        ScorePicker(
            state.value.selectedHomeTeamScore,
            state.value.selectedAwayTeamScore,
            remember(fragment) { SelectionCallback(fragment, 5) },
            remember(fragment) { SelectionCallback(fragment, 6) }
        )
        Spacer(Modifier.height(15.dp))
        // Gets the State holder itself, not a snapshot, so it reads the value current at click
        // time.
        ActionButtonsSection(fragment.viewModel, state)
    }
}
