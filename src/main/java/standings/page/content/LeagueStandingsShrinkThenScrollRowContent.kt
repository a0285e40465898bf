/*
 * Renders one team's row in a league standings table: a team-name cell sized by the given Dp, then
 * one stat cell for each header title in order. Each title is mapped to a value from
 * teamRow.standingStats, and a null value skips that cell. Each cell's look is built from several
 * inputs: the active tie-breaker, the points or club coefficient selection, and, from the seventh
 * column on, an alpha taken from scrollState. When there are more than six titles, a spacer
 * follows the last cell.
 */
package standings.page.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.StandingsTeamRowDataComponent
import com.bradara.feature.standings.compose.all.model.StandingGroupHeaderTitle
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.toHeaderTitle
import com.bradara.feature.standings.compose.league.LeagueStandingsMeasurementsData
import com.bradara.feature.standings.compose.league.LeagueStandingsTeamNameTitle
import com.bradara.feature.standings.compose.league.highlightShape
import com.bradara.feature.standings.compose.league.measurementsModifier
import com.bradara.feature.standings.compose.league.selectedStandardShape

class LeagueStandingsShrinkThenScrollRowContent(
    val teamRow: StandingsTeamRowDataModel,
    val groupHeaderTitles: List<StandingGroupHeaderTitle>,
    val scrollState: ScrollState,
    val highlightPoints: Boolean,
    val measurements: LeagueStandingsMeasurementsData,
) : @Composable RowScope.(Dp) -> Unit {
    /**
     * The size argument is applied only to the team-name cell. The stat cells are sized by their
     * own padding and by the measurements modifiers.
     */
    @Composable
    override fun invoke(scope: RowScope, size: Dp) {
        val standingStats = teamRow.standingStats
        LeagueStandingsTeamNameTitle(
            modifier = Modifier.size(size),
            team = teamRow
        )
        // The index sets the column's position. Indexes 0 to 5 are never faded, and the spacer
        // check compares the index with lastIndex.
        groupHeaderTitles.forEachIndexed { index, title ->
            val text by lazy {
                // Titles outside these eleven fall to else and give null, so their column is not
                // drawn at all.
                when (title) {
                    StandingGroupHeaderTitle.POINTS -> standingStats.points
                    StandingGroupHeaderTitle.GOAL_DIFFERENCE -> standingStats.goalDifference
                    StandingGroupHeaderTitle.GOALS_SCORED -> standingStats.goalsFor
                    StandingGroupHeaderTitle.AWAY_GOALS -> standingStats.awayGoals
                    StandingGroupHeaderTitle.WON -> standingStats.wins
                    StandingGroupHeaderTitle.AWAY_WINS -> standingStats.awayWins
                    StandingGroupHeaderTitle.OPPONENTS_TOTAL_POINTS -> standingStats.opponentsPoints
                    StandingGroupHeaderTitle.OPPONENTS_GOAL_DIFFERENCE -> standingStats.opponentsGoalDifference
                    StandingGroupHeaderTitle.OPPONENTS_SCORED_GOALS -> standingStats.opponentsScoredGoals
                    StandingGroupHeaderTitle.DISCIPLINARY_POINTS -> standingStats.disciplinaryPoints
                    StandingGroupHeaderTitle.CLUB_COEFFICIENT -> standingStats.clubCoefficient
                    else -> null
                }
            }

            // A null value skips the entire cell. This includes the trailing spacer, so no spacer
            // appears if the last title's value is null.
            text?.let { value ->
                // The column matching the active tie-breaker rule gets a highlighted background
                val modifier =
                    if (standingStats.isTied)
                        // A tied team gets no highlighted column, even when a tieBreaker is set.
                        Modifier
                    else
                        when (title) {
                            // This branch compares title with the tie-breaker's header title by
                            // equality. A null tieBreaker gives null, which matches no title.
                            standingStats.tieBreaker?.toHeaderTitle() ->
                                Modifier
                                    .clip(RoundedCornerShape(UefaTheme.sizes.spacing.m))
                                    .background(UefaTheme.colors.elevation.elevation02, RectangleShape)

                            else -> Modifier
                        }
                // The club coefficient cell is always passed as selected to selectModifier and
                // never shows a tie-breaker.
                val isClubCoefficientCell = StandingGroupHeaderTitle.CLUB_COEFFICIENT == title
                val canShowTieBreaker = !isClubCoefficientCell
                // Fades scrolled-in columns from 0.3 to fully opaque as the row scrolls; scroll at
                // 0 gives 0.3, at half of maxValue 0.65, at maxValue 1.0. A row that fits (maxValue
                // 0) shows every column, so they are fully opaque.
                val alpha = if (scrollState.maxValue == 0) 1f else 0.3f + (0.7f * (scrollState.value.toFloat() / scrollState.maxValue))

                // Modifier order sets the layout. The alpha and the selection shape wrap the whole
                // cell. The horizontal column spacing sits outside the tie-breaker background, so
                // the background is inset from the sides. The vertical padding sits inside the
                // background, so the background covers it.
                StandingsTeamRowDataComponent(
                    modifier = Modifier
                        .then(if (index < 6) Modifier else Modifier.alpha(alpha))
                        .selectModifier(
                            (title == StandingGroupHeaderTitle.POINTS && highlightPoints) || isClubCoefficientCell,
                            { it.highlightShape().measurementsModifier(measurements) },
                            { it.selectedStandardShape().measurementsModifier(measurements) },
                        )
                        .padding(horizontal = measurements.defaultColumnSpacing)
                        .then(modifier)
                        .padding(vertical = UefaTheme.sizes.spacing.s),
                    text = value,
                    showTieBreaker = canShowTieBreaker,
                )
                // More than six titles means the row holds columns that scroll into view. The
                // extra end room comes after the last drawn cell only.
                if (groupHeaderTitles.size > 6 && index == groupHeaderTitles.lastIndex) {
                    Spacer(Modifier.size(UefaTheme.sizes.spacing.l))
                }
            }
        }
    }
}
