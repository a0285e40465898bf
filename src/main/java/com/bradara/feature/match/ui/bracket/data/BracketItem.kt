/*
 * Defines the sealed set of items a bracket round can show: a scheduled match with an optional
 * second leg, a placeholder pairing with a possible date range and extra info, a playoff winner
 * whose next pairing is undecided, and four teams' possible pairings. PossibleDates turns its
 * optional start and end into a short label, using the locale from LanguageHelper.
 */
package com.bradara.feature.match.ui.bracket.data

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import java.text.SimpleDateFormat
import java.util.Date

// Bracket Items Hierarchy
sealed class BracketItem {

    // Scheduled match
    data class Match(
        val playoff1stLeg: BracketMatchUnitUiModel,
        val playoff2ndLeg: BracketMatchUnitUiModel?,
        val showSecondLegMatch: Boolean,
    ) : BracketItem()

    // Displays when we do not have any match scheduled
    data class NoMatch(
        val dates: PossibleDates,
        val moreInfo: ComposeStringBuilder,
        val team1: BaseMatchUnitTeamData,
        val team2: BaseMatchUnitTeamData,
    ) : BracketItem() {

        data class PossibleDates(
            val startDate: Date?,
            val endDate: Date?,
        ) {
            /**
             * The formatters are body properties, so the data class's equals, hashCode and copy
             * ignore them, and each instance builds its own.
             */
            val dayMonthFormat = SimpleDateFormat("d MMM", LanguageHelper.locale)
            val dayFormat = SimpleDateFormat("d", LanguageHelper.locale)
            /**
             * Gives "start day - end day month" when both dates exist and differ as day and month;
             * otherwise it gives the end date alone, or an empty string if there is no end. For
             * example, 3 Mar to 7 Mar gives "3 - 7 Mar", while 3 Mar to 3 Mar gives "3 Mar".
             */
            override fun toString(): String {
                val endDateFormatted = this.endDate?.let {
                    dayMonthFormat.format(it)
                }
                val sDataFormatted = this.startDate?.let {
                    dayMonthFormat.format(it)
                }
                val sDayFormatted = this.startDate?.let {
                    dayFormat.format(it)
                }
                return when {
                    endDateFormatted != null && sDayFormatted != null && endDateFormatted != sDataFormatted -> "$sDayFormatted - $endDateFormatted"
                    endDateFormatted != null -> dayMonthFormat.format(this.endDate)
                    else -> ""
                }
            }
        }

    }


    // Playoff winner whose next pairing is not known yet
    data class PlayoffWinnerNoDraw(
        val playoffWinner: BaseMatchUnitTeamData,
        val team1: MatchUnitTeamData,
        val team2: MatchUnitTeamData,
        val dates: NoMatch.PossibleDates
    ) : BracketItem()

    // When the playoff round is known but we do not know yet who the participants are
    data class KnockOutPlayoffPossiblePairings(
        val team11: MatchUnitTeamData,
        val team12: MatchUnitTeamData,
        val team21: MatchUnitTeamData,
        val team22: MatchUnitTeamData,
        val possibleDates: NoMatch.PossibleDates
    ) : BracketItem()

}
