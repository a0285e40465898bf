/*
 * Top-level UI model for one match unit, bundling ids, dates, the team pair, header, footer,
 * score, penalty, placement and general data. getAccessibilityLabel reads these parts in a
 * composable context to build one spoken description. The companion's copy extension rebuilds an
 * instance.
 */
package com.bradara.feature.match.ui.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import java.util.Date

class MatchUnitUiModel(

    val matchId: String,
    val matchDayId: String?,
    val matchDateTime: Date?,
    val matchFullTimeAt: Date?,

    val matchTeamData: MatchTeamData,

    val headerData: BaseMatchUnitHeaderData?,
    val footerData: BaseMatchUnitFooterData,
    val scoreData: GenericMatchUnitScoreData?,
    val penaltiesScoreData: BasePenaltiesScoreData?,

    val placementInformation: PlacementInformation,
    val generalInfo: GeneralInfo,
    val matchSizeLFooter: MatchUnitSizeLFooterData?
) {


    /**
     * Reads string resources and the context, and emits no UI.
     */
    @Composable
    fun getAccessibilityLabel(isSmall: Boolean): String {
        // Header text is resolved only for the large form; the small form leaves it empty and ends
        // with footer text instead.
        val header = if (!isSmall) {
            headerData?.title?.resolveComposable().orEmpty()
        } else {
            ""
        }
        // Two spaces surround vs and a line break follows, e.g. titles Lyon and Porto give "Lyon
        // vs  Porto" and then a new line.
        val teams = "${matchTeamData.homeTeam.title}  vs  ${matchTeamData.awayTeam.title}\n"
        val score = when (scoreData) {
            is ResultMatchScoreData -> {
                // Result case: scores 2 and 1 give "2 - 1 " with a trailing space when no penalty
                // data exists, or "2 - 1 - " followed by the penalties string when it does.
                val penalties = penaltiesScoreData?.let { "- " + stringResource(R.string.accessibility_match_score_on_penalties) }.orEmpty()
                "${scoreData.homeTeamScore} - ${scoreData.awayTeamScore} $penalties"
            }

            is UpcomingMatchScoreData -> {
                // Turns each hour:minute pair in the resolved time into two numbers separated by a
                // space, e.g. "20:45" becomes "20 45"; the date line comes before it.
                val time = scoreData.matchDate.time.resolveComposable().replace("([0-9]{1,2}):([0-9]{1,2})".toRegex(), "$1 $2")
                "${scoreData.matchDate.date}\n$time"
            }

            is SuspendedMatchScoreData -> {
                stringResource(R.string.core_lib_match_card_state_message_suspended)
            }

            is LiveMatchScoreData -> {
                stringResource(R.string.core_lib_club_overview_match_header_live)
            }

            else -> ""
        }
        // Footer text is built on every call but appears only in the small form; the live case
        // pairs the resolved minute with the minutes plural chosen for quantity 1.
        val footer = when (footerData) {
            is LineupsFooterData -> stringResource(R.string.accessibility_lineup_available)

            is LiveFooterData -> {
                "${footerData.minute.resolveComposable()} ${LocalContext.current.resources.getQuantityString(R.plurals.core_lib_minutes, 1)}"
            }

            else -> ""
        }
        return "$teams$score\n${if(isSmall) footer else "$header\n\n"}"
    }

    /**
     * Requires the exact same runtime class and compares only the team pair, header, footer,
     * score, placement and match id; models that differ only in matchDayId, the two dates, penalty
     * data, generalInfo or matchSizeLFooter are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MatchUnitUiModel

        if (matchTeamData != other.matchTeamData) return false
        if (headerData != other.headerData) return false
        if (footerData != other.footerData) return false
        if (scoreData != other.scoreData) return false
        if (placementInformation != other.placementInformation) return false
        if (matchId != other.matchId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = matchTeamData.hashCode()
        result = 31 * result + (headerData?.hashCode() ?: 0)
        result = 31 * result + footerData.hashCode()
        result = 31 * result + (scoreData?.hashCode() ?: 0)
        result = 31 * result + placementInformation.hashCode()
        result = 31 * result + matchId.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "MatchUnitUiModel(" +
            "matchId=$matchId, matchDayId=$matchDayId, matchDateTime=$matchDateTime, " +
            "matchFullTimeAt=$matchFullTimeAt, matchTeamData=$matchTeamData, " +
            "headerData=$headerData, footerData=$footerData, scoreData=$scoreData, " +
            "penaltiesScoreData=$penaltiesScoreData, placementInformation=$placementInformation, " +
            "generalInfo=$generalInfo, matchSizeLFooter=$matchSizeLFooter)"
    }

    companion object {
        /**
         * This extension is declared inside the companion, so it can be called only with the
         * companion in scope, e.g. inside the class or through with(MatchUnitUiModel); every other
         * property is passed through as the same reference.
         */
        fun MatchUnitUiModel.copy(
            matchTeamData: MatchTeamData = this.matchTeamData,
            headerData: BaseMatchUnitHeaderData? = this.headerData
        ): MatchUnitUiModel {
            return MatchUnitUiModel(
                matchId = this.matchId,
                matchDayId = this.matchDayId,
                matchDateTime = this.matchDateTime,
                matchFullTimeAt = this.matchFullTimeAt,
                matchTeamData = matchTeamData,
                headerData = headerData,
                footerData = this.footerData,
                scoreData = this.scoreData,
                penaltiesScoreData = this.penaltiesScoreData,
                placementInformation = this.placementInformation,
                generalInfo = this.generalInfo,
                matchSizeLFooter = this.matchSizeLFooter
            )
        }
    }
}
