/*
 * Draws the score part of a bracket match unit as one row: an optional penalties column, then the
 * main score. Each part fills the row's full height and is only as wide as its content.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.match.ui.data.BasePenaltiesScoreData
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitVerticalPenalties
import com.bradara.feature.match.ui.match.matchunit.vertical.score.matchUnitScore

@Composable
internal fun BracketMatchUnitScores(
    modifier: Modifier,
    scores: BasePenaltiesScoreData?,
    score: GenericMatchUnitScoreData,
) {
    Row(
        modifier = modifier,
    ) {
        // When there is no penalties data, the row holds only the score; otherwise the penalties
        // sit to the left of it.
        scores?.let { data ->
            MatchUnitVerticalPenalties(
                modifier = Modifier.fillMaxHeight().wrapContentWidth(),
                penaltiesData = data,
            )
        }
        matchUnitScore(
            modifier = Modifier.fillMaxHeight().wrapContentWidth(),
            scoreData = score,
        )
    }
}
