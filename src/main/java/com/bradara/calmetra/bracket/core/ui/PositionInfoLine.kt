package com.bradara.calmetra.bracket.core.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.util.boldPart

/**
 * Position info under the points: once final, the top percentage of players (only for 1..45);
 * otherwise the correct picks out of the total picks. Numbers are shown in bold.
 */
@Composable
fun PositionInfoLine(
    isHidden: Boolean,
    isFinal: Boolean,
    breakdown: PointsBreakdown,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    if (isHidden) return
    // 1..<46 is 1..45. Once final, 0 or 46 and above hide the line, while the current state always
    // shows it.
    if (isFinal && breakdown.percentageTopOfPlayers !in 1..<46) return
    Text(
        text = if (isFinal) {
            // The same number is the format argument and the bold target, so the bolded text
            // matches what is shown.
            stringResource(R.string.gh_bracket_points_block_position_final, breakdown.percentageTopOfPlayers)
                .boldPart(
                    arrayOf(breakdown.percentageTopOfPlayers.toString()),
                )
        } else {
            stringResource(
                R.string.gh_bracket_points_block_position_current,
                breakdown.correctPicks,
                breakdown.totalPicks,
            ).boldPart(
                arrayOf(breakdown.correctPicks.toString(), breakdown.totalPicks.toString()),
            )
        },
        modifier = modifier,
        style = style,
    )
}
