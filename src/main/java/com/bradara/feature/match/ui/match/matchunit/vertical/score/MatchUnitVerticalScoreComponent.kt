/*
 * Draws the score area of a vertical match unit. matchUnitScore dispatches on the type of the
 * score data. Scored states go to scoreColumns with a colour for their state. Upcoming and
 * no-score states go to scoreText with a single string. Both helpers apply the caller's modifier,
 * so the area keeps its place whatever the state.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.score

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseScoreData
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData

/**
 * The score column of a vertical match unit, home above away: a live score in the live colour, a
 * suspended one in the secondary colour, a result in the primary colour; an upcoming match shows
 * its kick-off time, a match without score a dash, and no score data nothing.
 */
@Composable
fun matchUnitScore(modifier: Modifier = Modifier, scoreData: GenericMatchUnitScoreData?) {
    // Live and suspended are checked before BaseScoreData. If they are BaseScoreData subtypes,
    // they keep their own colours instead of the result colour. Null and any other type draw
    // nothing.
    when (scoreData) {
        is LiveMatchScoreData -> scoreColumns(modifier, UefaTheme.colors.brand.live, scoreData.homeTeamScore, scoreData.awayTeamScore)
        is SuspendedMatchScoreData -> scoreColumns(modifier, UefaTheme.colors.neutral.text02, scoreData.homeTeamScore, scoreData.awayTeamScore)
        is BaseScoreData -> scoreColumns(modifier, UefaTheme.colors.neutral.text01, scoreData.homeTeamScore, scoreData.awayTeamScore)
        is UpcomingMatchScoreData -> scoreText(modifier, scoreData.matchDate.time.resolveComposable(), UefaTheme.colors.neutral.text01)
        is NoScoreMatchScoreData -> scoreText(modifier, "-", UefaTheme.colors.neutral.text02)
        else -> Unit
    }
}

@Composable
private fun scoreColumns(modifier: Modifier, color: Color, firstScore: Int, secondScore: Int) {
    // SpaceAround spreads the two numbers over the column's height, so each sits in its own half.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.End
    ) {
        // For example, home 2 and away 1 show as "2" above "1", both end-aligned in the same bold
        // style.
        Text(text = firstScore.toString(), color = color, style = UefaTheme.typography.m_130_SystemBold, textAlign = TextAlign.End)
        Text(text = secondScore.toString(), color = color, style = UefaTheme.typography.m_130_SystemBold, textAlign = TextAlign.End)
    }
}

@Composable
private fun scoreText(modifier: Modifier, text: String, color: Color) {
    // Centred vertically, the single text, such as the kick-off time or "-", sits midway between
    // the two team lines.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        // The start padding keeps a gap between this text and whatever comes before it.
        Text(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs),
            text = text,
            color = color,
            style = UefaTheme.typography.s_130_SystemSemi,
            textAlign = TextAlign.End
        )
    }
}
