/*
 * Renders a match's per-score breakdown for one prediction type, followed by a summary box with
 * the prediction's total points. The stored match scores are read as a flow, kept only when their
 * type prefix equals the prediction's type, and collected into state so the rows recompose
 * whenever the database emits. A header row and every score row share the same column weights
 * (2.6, 1, 1, 0.8), so the result, "you" and points columns line up. The live flag switches the
 * header and summary labels and adds a note, while the joker decides how each row's points are
 * shown.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.calmetra.predictor.core.ui.Points
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.flow.map

@Composable
fun Primary(data: MatchScoresData, predictionStruct: PredictionStruct, isLive: Boolean, joker: Int?){
    val matchId = data.matchId
    // Compared against the part of each score's type before the first dot; a type without a dot is
    // compared whole. Until the flow first emits, the collected state is the empty initial list,
    // so no rows appear.
    val scoreTypeId = predictionStruct.type.type.type
    // Keep only the scores whose type prefix (before the first '.') matches this prediction type
    val list = LocalRepositories.current.db.matchScores().getMatchScores(matchId).map { it.filter { it.type.split(".")[0] == scoreTypeId }}.collectAsState(listOf()).value
    val resources = LocalResources.current

    Column(modifier = Modifier.safeDrawingPadding().padding(start = 16.dp, end = 16.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(predictionStruct.type.type.name, style = Theme.typography.LM)

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 12.dp, bottom = 10.dp)) {
            // Empty cell with the same 2.6 weight as the name column in the rows below, so the
            // three header labels sit above their data columns.
            Spacer(modifier = Modifier.weight(2.6f))
            Text(
                text = if(isLive) stringResource(id = R.string.gh_predictor_match_scores_result_live) else stringResource(id = R.string.gh_predictor_match_scores_result),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = Theme.typography.SR.copy(Theme.colors.neutral.text02)
            )
            Text(
                text = stringResource(id = R.string.gh_predictor_match_scores_you),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = Theme.typography.SB.copy(Theme.colors.neutral.text02)
            )
            // Passes the largest Int as the quantity so the plural form for a large count is
            // picked, then uppercases its first character for use as a column title.
            Text(
                text = resources.getQuantityString(R.plurals.gh_predictor_pts, Int.MAX_VALUE).replaceFirstChar { it.uppercase() },
                modifier = Modifier.weight(0.8f),
                textAlign = TextAlign.End,
                style = Theme.typography.SM
            )
        }

        Divider(
            color = Theme.colors.neutral.ui02,
            modifier = Modifier.padding(bottom = 10.dp)
        )

        // One block per filtered score, in the order the flow delivers them. With an empty list,
        // only the header, the divider and the summary box are drawn.
        list.forEach { item ->
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = 10.dp)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.name,
                        style = Theme.typography.MM,
                        modifier = Modifier.weight(2.6f)
                    )
                    Text(
                        text = item.winnerFact ?: "",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.SR.copy(Theme.colors.neutral.text02)
                    )
                    // Shows the user's pick when present. Without a pick, a dash appears only if
                    // an actual result exists: with winnerFact "2" the cell shows "-", and with
                    // winnerFact null or "" it stays blank.
                    Text(
                        text = item.winner ?: if (item.winnerFact.isNullOrEmpty()) "" else "-",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.SB.copy(Theme.colors.neutral.text02)
                    )
                    Box(modifier = Modifier.weight(0.8f), contentAlignment = Alignment.CenterEnd){
                        // Points of zero or below are drawn in the dimmer text03 colour. The joker
                        // is reduced to whether one was given at all.
                        Points(item.pointsWithJoker, joker != null, false, color = if(item.pointsWithJoker > 0) Theme.colors.neutral.text01 else Theme.colors.neutral.text03)
                    }
                }
                // The optional explanation goes under the row, at 80% of the width.
                if(item.description != null) {
                    Text(
                        text = item.description!!,
                        modifier = Modifier.fillMaxWidth(0.8f),
                        style = Theme.typography.XSM.copy(Theme.colors.neutral.text02),
                    )
                }
            }
        }

        // The top padding comes before the background, so the 14dp gap stays outside the coloured
        // box, and the 16dp padding after it insets the content inside the box.
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.Top, modifier = Modifier.padding(top = 14.dp).background(Theme.colors.elevation.elevation03, Theme.shapes.m).padding(16.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start, modifier = Modifier.weight(1f)) {
                Text(
                    text = if(isLive) stringResource(id = R.string.gh_predictor_match_scores_live) else stringResource(id = R.string.gh_predictor_match_scores_total),
                    style = Theme.typography.MM
                )
                // The explanatory note appears only while the match is live.
                if(isLive) {
                    Text(
                        text = stringResource(id = R.string.gh_predictor_match_scores_live_note),
                        style = Theme.typography.XSR.copy(Theme.colors.neutral.text02)
                    )
                }
            }

            // Falls back to 0 when there is no prediction or it has no data.
            Points(predictionStruct.prediction?.data?.points ?: 0, joker, isLive)
        }
    }
}
