/*
 * Lays out a penalty shootout row in which a score badge sits between the home and away penalty
 * sequences. The badge's two numbers are counted from the same lists that the side components
 * draw. Its text style is chosen from the match size.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import java.util.ArrayList

@Composable
fun MatchUnitPenaltyComposition(
    modifier: Modifier,
    homePenalties: ArrayList<PenaltiesFooterData.PenaltyType>,
    awayPenalties: ArrayList<PenaltiesFooterData.PenaltyType>,
    matchSize: MatchSize
) {
    ConstraintLayout(modifier = modifier) {
        // The score sits between the home penalties on its start side and the away penalties on its end side.
        val (startReference, centerReference, endReference) = createRefs()

        // Each side's score is the number of SCORED entries in its list, so a home list of
        // [SCORED, MISSED, SCORED] shows 2. No other penalty type adds to the score.
        PenaltyScore(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(startReference) {
                    top.linkTo(parent.top)
                    // The badge only wraps its content, so linking its start to the home list's
                    // end and its end to the away list's start centres it in the gap between them.
                    start.linkTo(centerReference.end)
                    end.linkTo(endReference.start)
                },
            homeScore = homePenalties.count { it == PenaltiesFooterData.PenaltyType.SCORED },
            awayScore = awayPenalties.count { it == PenaltiesFooterData.PenaltyType.SCORED },
            backgroundColor = UefaTheme.colors.neutral.text02,
            textColor = UefaTheme.colors.neutral.textInverse,
            textStyle = resolveTextStyle(matchSize)
        )

        // The home list spans from the parent's start to the score's start. Both lists use the
        // same padding, so the two sides mirror each other around the score.
        PenaltiesComponent(
            modifier = Modifier
                .constrainAs(centerReference) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(startReference.start)
                }
                .wrapContentSize()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            penalties = homePenalties
        )

        // The away list spans from the score's end to the parent's end, which closes the
        // horizontal chain.
        PenaltiesComponent(
            modifier = Modifier
                .constrainAs(endReference) {
                    top.linkTo(parent.top)
                    start.linkTo(startReference.end)
                    end.linkTo(parent.end)
                }
                .wrapContentSize()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp),
            penalties = awayPenalties
        )
    }
}

/**
 * Only sizes M and L have a style. Any other MatchSize throws IllegalStateException during
 * composition, so callers must pass one of these two.
 */
@Composable
fun resolveTextStyle(matchSize: MatchSize): TextStyle = when (matchSize) {
    MatchSize.M -> UefaTheme.typography.m_110_SystemBold
    MatchSize.L -> UefaTheme.typography.xl2_110_SystemBold
    else -> throw IllegalStateException()
}
