/*
 * Lays out a titled grid of team tiles for the player-ranking filter, four tiles per row.
 * TeamsFilterSection splits the team list into chunks and passes each chunk to TeamsFilterRow as
 * four nullable slots. The row works out which slots are selected, and each TeamsFilterItem draws
 * one fixed-height cell. Selection state is not held here: the caller passes selectedTeams in and
 * receives taps through onTeamClicked, so highlights change only when the caller supplies a new
 * list.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.TeamComponent
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun TeamsFilterSection(
    modifier: Modifier,
    title: String,
    teams: List<TeamData>,
    selectedTeams: List<TeamData>,
    onTeamClicked: (TeamData) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
            text = title,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        // Teams are laid out four per row
        teams.chunked(4).forEach {
            // The last chunk can hold fewer than four teams: 10 teams give rows of 4, 4 and 2, and
            // getOrNull fills the two missing slots of the last row with null.
            TeamsFilterRow(
                modifier = Modifier,
                team1 = it.getOrNull(0),
                team2 = it.getOrNull(1),
                team3 = it.getOrNull(2),
                team4 = it.getOrNull(3),
                selectedTeams = selectedTeams,
                onTeamClicked = onTeamClicked,
            )
        }
    }
}

@Composable
internal fun TeamsFilterRow(
    modifier: Modifier,
    team1: TeamData?,
    team2: TeamData?,
    team3: TeamData?,
    team4: TeamData?,
    selectedTeams: List<TeamData>,
    onTeamClicked: (TeamData) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        // Selection is matched by team name rather than by the whole object, so a team counts as
        // selected even if its other fields differ, and two TeamData with the same name are both
        // drawn as selected.
        val selectedTeamsNames = selectedTeams.map { it.name }

        // Each cell has weight 1f, so all four cells keep an equal quarter of the row even when
        // some slots are null and draw nothing. The clickable calls onTeamClicked only when the
        // slot holds a team, so tapping an empty cell does nothing.
        TeamsFilterItem(
            modifier = Modifier
                .weight(1f)
                .clickable { team1?.let { onTeamClicked(it) } },
            data = team1,
            selected = selectedTeamsNames.contains(team1?.name),
            onTeamClicked = onTeamClicked,
        )
        TeamsFilterItem(
            modifier = Modifier
                .weight(1f)
                .clickable { team2?.let { onTeamClicked(it) } },
            data = team2,
            selected = selectedTeamsNames.contains(team2?.name),
            onTeamClicked = onTeamClicked,
        )
        TeamsFilterItem(
            modifier = Modifier
                .weight(1f)
                .clickable { team3?.let { onTeamClicked(it) } },
            data = team3,
            selected = selectedTeamsNames.contains(team3?.name),
            onTeamClicked = onTeamClicked,
        )
        TeamsFilterItem(
            modifier = Modifier
                .weight(1f)
                .clickable { team4?.let { onTeamClicked(it) } },
            data = team4,
            selected = selectedTeamsNames.contains(team4?.name),
            onTeamClicked = onTeamClicked,
        )
    }
}

@Composable
internal fun TeamsFilterItem(
    modifier: Modifier,
    data: TeamData?,
    selected: Boolean,
    onTeamClicked: (TeamData) -> Unit,
) {
    // The fixed 116dp height gives every cell the same size, empty ones included, so the rows line
    // up.
    Column(
        modifier = modifier
            .height(116.dp)
            .background(UefaTheme.colors.elevation.background)
            .padding(UefaTheme.sizes.spacing.xs),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null slot renders only the background and leaves a blank cell; TeamComponent also gets
        // its own tap handler, which reports the same team.
        if (data != null) {
            TeamComponent(
                name = data.name,
                data = data.logoData,
                isSelected = selected,
                function = {
                    onTeamClicked(data)
                },
            )
        }
    }
}
