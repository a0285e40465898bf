/*
 * Shows a penalty shoot-out score as two stacked, end-aligned lines, coloured by whether the
 * shoot-out is finished or live.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BasePenaltiesScoreData
import com.bradara.feature.match.ui.data.LivePenaltiesScoreData
import com.bradara.feature.match.ui.data.ResultPenaltiesScoreData

/**
 * The penalty shoot-out score beside a vertical unit's score: home above away, each in
 * parentheses; live penalties in the live colour. No penalties data draws nothing.
 */
@Composable
fun MatchUnitVerticalPenalties(
    modifier: Modifier = Modifier,
    penaltiesData: BasePenaltiesScoreData
) {
    // Destructuring the Triple lets both cases share one layout. Any other subtype returns before
    // anything is laid out. For example, a finished 4–3 shoot-out gives 4, 3 and the neutral
    // text02 colour.
    val (home, away, color) = when (penaltiesData) {
        is ResultPenaltiesScoreData -> Triple(penaltiesData.homeScore, penaltiesData.awayScore, UefaTheme.colors.neutral.text02)
        is LivePenaltiesScoreData -> Triple(penaltiesData.homeScore, penaltiesData.awayScore, UefaTheme.colors.brand.live)
        else -> return
    }
    // The end padding leaves a gap before the score that this column stands beside.
    Column(
        modifier = modifier.padding(end = UefaTheme.sizes.spacing.s),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.End
    ) {
        // Home comes first and away second, so 4 and 3 show as "(4)" above "(3)".
        Text(text = "($home)", color = color, style = UefaTheme.typography.xs_130_System)
        Text(text = "($away)", color = color, style = UefaTheme.typography.xs_130_System)
    }
}
