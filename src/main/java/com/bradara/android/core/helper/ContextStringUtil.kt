package com.bradara.android.core.helper

import com.bradara.android.core.component.ui.compose.formatTime
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.data.legacy.LegModel
import com.bradara.feature.match.ui.data.legacy.MatchdayDataModel
import com.bradara.feature.match.ui.data.legacy.RoundDataModel
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.RoundModeTypeModel

object ContextStringUtil {

    fun buildRoundTitle(round: RoundDataModel?, leg: LegModel?, matchday: MatchdayDataModel?, roundDelimiter: String, contextPrefix: String?): String {
        if (round == null) {
            return ""
        }
        // The prefix is added only for tournament-phase rounds, as "prefix - ".
        val contextTitle = if (round.phase === CompetitionPhaseModel.TOURNAMENT) {
            if (contextPrefix == null) {
                ""
            } else {
                "$contextPrefix - "
            }
        } else {
            ""
        }
        // A leg name wins over the matchday. With neither, only the round name is used.
        return contextTitle + (leg?.let {
            "${round.displayName}$roundDelimiter${it.name}"
        } ?: matchday?.let {
            // Finals and single-leg knockouts show only the round name, even when a matchday name
            // exists.
            if (it.displayName != null && RoundModeModel.FINAL != round.mode && RoundModeTypeModel.KNOCK_OUT_ONE_LEG != round.modeType) {
                "${round.displayName}$roundDelimiter${it.displayName}"
            } else {
                round.displayName
            }
        } ?: round.displayName)
    }

    fun formatMatchTime(matchTimeSeconds: Int): String {
        // Seconds are shown as a minutes:seconds clock, e.g. 125 gives "02:05"; zero or negative
        // times give an empty string.
        return formatTime(matchTimeSeconds)
    }

    /**
     * Adjust the season year. Years after 2007 are reduced by one,
     * all years up to 2007 are not modified.
     * <pre>
     *  2007 -> 2007
     *  2008 -> 2007
     *  2009 -> 2008
     * </pre>
     * @param year the season year
     * @return the adjusted year
     */
    fun adjustSeasonYear(year: Int): Int {
        return if (year <= 2007) {
            year
        } else {
            year - 1
        }
    }

    /**
     * Format a season, e.g. 2023 as "2023/24".
     * @param seasonYear the first year of the season
     * @return the formatted season
     */
    fun formatSeasonName(seasonYear: Int?): String {
        // A null year throws. For example, 2099 gives (2099 + 1) % 100 = 0, printed as "2099/00".
        val nextYearTwoDigit = (seasonYear!! + 1) % 100
        return String.format(LanguageHelper.locale, "%d/%02d", seasonYear, nextYearTwoDigit)
    }
}
