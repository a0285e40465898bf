/*
 * Shows two side-by-side dropdowns for picking a home team and an away team from one shared list.
 * Nothing is stored here: the caller holds both picks, passes them back in and is told of new
 * picks through the two callbacks. Each dropdown keeps only its own open/closed flag. The text
 * field and the menu entries both show a team as "name - id".
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.common.datamodels.general.TeamDataModel

@Composable
internal fun TeamSelectionSection(
    teams: List<TeamDataModel>?,
    selectedHomeTeam: TeamDataModel?,
    selectedAwayTeam: TeamDataModel?,
    onHomeTeamSelected: (TeamDataModel) -> Unit,
    onAwayTeamSelected: (TeamDataModel) -> Unit,
) {
    // When the teams list changes by equality, this subtree is rebuilt and each remembered
    // expanded flag is reset, so a menu left open over the old list closes.
    key(teams) {
        // A null or empty list draws nothing at all, not even empty fields.
        if (!teams.isNullOrEmpty()) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                val anchor = createRef()
                val awayAnchor = createRef()

                // Dropdown Composable for Home Team selection
                TeamDropdown(
                    modifier = Modifier.constrainAs(anchor) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // The home end links to the away start, and the away start links back to
                        // the home end. Together they form a horizontal chain across the parent,
                        // and preferredWrapContent lets each dropdown wrap its content but shrink
                        // within those links.
                        end.linkTo(awayAnchor.start, margin = 10.dp)
                        width = Dimension.preferredWrapContent
                    },
                    teams = teams,
                    selected = selectedHomeTeam,
                    onSelected = { selectedTeam -> onHomeTeamSelected(selectedTeam) },
                )

                // Dropdown Composable for Away Team selection
                TeamDropdown(
                    modifier = Modifier.constrainAs(awayAnchor) {
                        top.linkTo(parent.top)
                        start.linkTo(anchor.end)
                        end.linkTo(parent.end, margin = 10.dp)
                        width = Dimension.preferredWrapContent
                    },
                    teams = teams,
                    selected = selectedAwayTeam,
                    onSelected = { selectedTeam -> onAwayTeamSelected(selectedTeam) },
                )
            }
        }
    }
}

@Composable
private fun TeamDropdown(
    modifier: Modifier,
    teams: List<TeamDataModel>,
    selected: TeamDataModel?,
    onSelected: (TeamDataModel) -> Unit,
) {
    // This one state object is handed to both the field and the menu, so both use the same flag.
    val expanded = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        LabeledTextField(
            expandedState = expanded,
            labelText = "Team",
            contentText = teamLabel(selected),
        )

        SelectionDropdown(
            mExpanded = expanded,
            items = teams,
            onItemSelected = onSelected,
            displayNameBuilder = { "${it.getDisplayName()} - ${it.id}" },
        )
    }
}

/**
 * A null team, meaning nothing has been chosen yet, shows the prompt instead.
 */
fun teamLabel(team: TeamDataModel?): String = team?.let { "${it.getDisplayName()} - ${it.id}" } ?: "Select a team"
