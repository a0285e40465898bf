/*
 * Maps a competition code to a default NTC competition. The four listed codes give the women's
 * default, and any other code or null gives the men's.
 */
package com.bradara.ucl.helper

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers

object CompetitionHelper {

    fun getNtcCompetition(competitionCode: String?): Competition =
        when (competitionCode) {
            "40", "39", "18", "2024" -> CompetitionIdentifiers.DEFAULT_WOMEN_NTC_COMPETITION
            else -> CompetitionIdentifiers.DEFAULT_MEN_NTC_COMPETITION
        }
}
