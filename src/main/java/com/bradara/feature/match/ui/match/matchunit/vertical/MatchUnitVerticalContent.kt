package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.match.ui.data.MatchUnitUiModel

/** Which team row of a vertical match unit: the first row is the home team, the second the away team. */
enum class MatchUnitVerticalContentType {
    TEAM_1,
    TEAM_2
}

/** One team row of the vertical match unit, full width, with the row's defaults. */
@Composable
fun MatchUnitVerticalContent(type: MatchUnitVerticalContentType, model: MatchUnitUiModel) {
    TeamRow(
        modifier = Modifier.fillMaxWidth(),
        data = when (type) {
            MatchUnitVerticalContentType.TEAM_1 -> model.matchTeamData.homeTeam
            MatchUnitVerticalContentType.TEAM_2 -> model.matchTeamData.awayTeam
        }
    )
}
