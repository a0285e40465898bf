/*
 * Stacks the two teams of a bracket match as vertically centred rows, each with a logo and each
 * filling the width. The reversed flag only picks the order: true puts the home team on top and
 * the away team below, and false does the opposite.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.match.ui.data.MatchTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.HorizontalContentRow
import com.bradara.feature.match.ui.match.matchunit.vertical.TeamRow

/**
 * The bracket unit content passes its selected flag here as reversed, so a selected unit lists the
 * home team first.
 */
@Composable
internal fun BracketMatchUnitTeams(
    modifier: Modifier,
    matchTeamData: MatchTeamData,
    reversed: Boolean,
) {
    // Each ordering of the team rows gets its own column.
    if (reversed) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
        ) {
            HorizontalContentRow(
                arrangement = Arrangement.Start,
            ) {
                TeamRow(Modifier.fillMaxWidth(), data = matchTeamData.homeTeam, showLogo = true)
            }
            HorizontalContentRow(
                arrangement = Arrangement.Start,
            ) {
                TeamRow(Modifier.fillMaxWidth(), data = matchTeamData.awayTeam, showLogo = true)
            }
        }
    } else {
        // In the unselected order, the away team takes the first row and the home team sits
        // beneath it.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
        ) {
            HorizontalContentRow(
                arrangement = Arrangement.Start,
            ) {
                TeamRow(Modifier.fillMaxWidth(), data = matchTeamData.awayTeam, showLogo = true)
            }
            HorizontalContentRow(
                arrangement = Arrangement.Start,
            ) {
                TeamRow(Modifier.fillMaxWidth(), data = matchTeamData.homeTeam, showLogo = true)
            }
        }
    }
}
