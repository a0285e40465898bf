/*
 * Lays out one simulated match as a mirrored row: home rank and team, a home score stepper, the
 * central score, an away stepper, then away team and rank. An outer Box aligned to TopEnd overlays
 * an alert icon in the top-right corner when the model reports a conflict, without taking space in
 * the row. User actions go back to the caller with the match id: each stepper passes the id with a
 * ScoreAction, and the central score passes the id for a reset.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel

@Composable
internal fun SimulatorResultsMatchItemComponent(
    matchModel: SimulatorPanelMatchUiModel,
    onResetMatchClick: (String) -> Unit,
    onScoreStepperClick: (String, SimulatorPanelMatchUiModel.ScoreAction) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopEnd
    ) {
        Row(
            modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Team ranks are highlighted for every score state except FinalSimulationScore.
            val showTeamsAsPossibleFixture =
                matchModel.simulationScore !is SimulatorPanelMatchUiModel.SimulationScore.FinalSimulationScore
            MatchTeamRank(
                team = matchModel.homeTeam,
                highlighted = showTeamsAsPossibleFixture
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            MatchTeam(
                team = matchModel.homeTeam
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            // Both steppers get the same simulationScore and differ only by isHome, which tells
            // each one which side it changes.
            ScoreStepper(
                matchId = matchModel.id,
                simulationScore = matchModel.simulationScore,
                isHome = true,
                onScoreStepperClick = onScoreStepperClick
            )
            // The live state comes from whether liveScore is non-null, so a match with a live
            // score is always shown as live.
            MatchScore(
                matchId = matchModel.id,
                simulationScore = matchModel.simulationScore,
                liveScore = matchModel.liveScore,
                isLive = matchModel.liveScore != null,
                onResetMatchClick = onResetMatchClick
            )
            // The away stepper sits right of the score, mirroring the home one.
            ScoreStepper(
                matchId = matchModel.id,
                simulationScore = matchModel.simulationScore,
                isHome = false,
                onScoreStepperClick = onScoreStepperClick
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            MatchTeam(
                team = matchModel.awayTeam
            )
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
            // The away rank uses the same highlight flag as the home rank, so both sides always
            // match.
            MatchTeamRank(
                team = matchModel.awayTeam,
                highlighted = showTeamsAsPossibleFixture
            )
        }
        // The alert marks a simulation that the live score has gone past.
        if (matchModel.hasConflict) {
            // The top and end padding use the row's own spacing.l inset, so the icon lines up with
            // the row's content edge instead of touching the corner.
            Icon(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = UefaTheme.sizes.spacing.l,
                        end = UefaTheme.sizes.spacing.l,
                        bottom = 0.dp
                    )
                    .size(16.dp),
                painter = loadPainter(R.drawable.ic_alert),
                contentDescription = "",
                tint = UefaTheme.colors.support.support03
            )
        }
    }

}
