/*
 * Draws the score area of a match unit by choosing one of seven layouts from an integer variant
 * and casting scoreData to the subtype that layout needs. Variants 0 and 4 expect upcoming data, 1
 * and 5 result data, 2 and 3 suspended data, and any other value live data. Variants 0 to 2 use
 * MatchSize.M and the rest MatchSize.L. Each branch casts with as, so the caller must pair variant
 * with the matching data subtype, or the cast throws ClassCastException.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.sizeL.CountdownHeader

data class MatchScoreContent(
    private val scoreData: GenericMatchUnitScoreData,
    private val variant: Int,
) : @Composable ((Modifier) -> Unit) {
    @Composable
    override fun invoke(modifier: Modifier) {
        // The variant picks one score layout for a fixed match state and size; the given modifier is not applied.
        when (variant) {
            // Upcoming match at medium size shows only the match date as text.
            0 -> {
                labelBoxComponent(
                    text = (scoreData as UpcomingMatchScoreData).matchDate.date.asString(),
                    sizeType = MatchSize.M
                )
            }

            // Finished match at medium size shows the home and away scores in a placeholder box.
            1 -> {
                val data = scoreData as ResultMatchScoreData
                placeholderBoxComponent(
                    homeTeamScore = data.homeTeamScore,
                    awayTeamScore = data.awayTeamScore,
                    sizeType = MatchSize.M,
                )
            }

            // Variants 2 and 3 differ only in size and text style: M with xl_110 here, L with the
            // larger xl2_110 below, both with zero side padding.
            2 -> {
                val data = scoreData as SuspendedMatchScoreData
                suspendedScoreBoxComponent(
                    homeTeamScore = data.homeTeamScore,
                    awayTeamScore = data.awayTeamScore,
                    startPadding = 0f,
                    endPadding = 0f,
                    sizeType = MatchSize.M,
                    textStyle = UefaTheme.typography.xl_110_SystemBold,
                )
            }

            3 -> {
                val data = scoreData as SuspendedMatchScoreData
                suspendedScoreBoxComponent(
                    homeTeamScore = data.homeTeamScore,
                    awayTeamScore = data.awayTeamScore,
                    startPadding = 0f,
                    endPadding = 0f,
                    sizeType = MatchSize.L,
                    textStyle = UefaTheme.typography.xl2_110_SystemBold,
                )
            }

            // Upcoming match at large size shows a countdown, and a missing kickOffTime becomes an
            // empty string through orEmpty.
            4 -> {
                val matchDate = (scoreData as UpcomingMatchScoreData).matchDate
                CountdownHeader(
                    kickOffFinalTime = matchDate.kickOffTime.orEmpty(),
                    matchDateTimeStamp = matchDate.date.asString(),
                    timeZone = matchDate.timeZone,
                )
            }

            // Same as variant 1, but at large size.
            5 -> {
                val data = scoreData as ResultMatchScoreData
                placeholderBoxComponent(
                    homeTeamScore = data.homeTeamScore,
                    awayTeamScore = data.awayTeamScore,
                    sizeType = MatchSize.L,
                )
            }

            else -> {
                val data = scoreData as LiveMatchScoreData
                // With showLiveAnimation set, the animated box takes the place of the scores, so
                // no score text is drawn. Otherwise the scores appear as text.
                if (data.showLiveAnimation) {
                    liveAnimatedScoreBoxComponent(
                        blurSize = 0f,
                        sizeType = MatchSize.L,
                    )
                } else {
                    scoreTextBoxComponent(
                        homeTeamScore = data.homeTeamScore,
                        awayTeamScore = data.awayTeamScore,
                        textStyle = UefaTheme.typography.xl2_110_SystemBold,
                        sizeType = MatchSize.L
                    )
                }
            }
        }
    }
}
