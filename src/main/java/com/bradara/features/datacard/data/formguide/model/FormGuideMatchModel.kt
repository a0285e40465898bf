/*
 * Turns one form guide item DTO into a flat, parcelable record of a single past match: ids,
 * localized team and competition names, total score, kickoff date and the season year taken from
 * that date, plus outcome, region and a caller-supplied phase. The companion's create reads
 * everything from the DTO's nested match, resolves the names through LanguageHelper, and yields
 * null instead of a partial model when a required value is missing.
 */
package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.features.datacard.data.formguide.dto.FormGuideItemDTO
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

@Parcelize
data class FormGuideMatchModel(
    val matchId: String,
    val competitionId: String,
    val seasonYear: Int,
    val homeTeamName: String,
    val homeTeamId: String,
    val awayTeamName: String,
    val awayTeamId: String,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val date: Date,
    val competitionName: String?,
    val circle: MatchOutcome,
    val region: MatchCompetitionData.Region,
    val phase: String?,
) : Parcelable {
    companion object {
        fun create(
            matchDto: FormGuideItemDTO,
            phase: String?,
        ): FormGuideMatchModel? {
            val homeScore = matchDto.match.score.total.home
            val awayScore = matchDto.match.score.total.away
            val date = matchDto.match.kickOffTime.date
            val awayTeam = matchDto.match.awayTeam
            val homeTeam = matchDto.match.homeTeam
            val competition = matchDto.match.competition
            val region = competition.region
            // The DTO's outcome is stored unchanged in the model's circle field.
            val outcome = matchDto.outcome
            // Team names fall back to English when no localized name is available
            val homeTeamName =
                LanguageHelper.getLocalized(homeTeam.getValidLanguageMap()).takeIf { !it.isNullOrEmpty() }
                    ?: homeTeam.getValidLanguageMap()[Language.EN]
            val awayTeamName =
                LanguageHelper.getLocalized(awayTeam.getValidLanguageMap()).takeIf { !it.isNullOrEmpty() }
                    ?: awayTeam.getValidLanguageMap()[Language.EN]
            // The competition name has no English fallback, so it may stay null; a null
            // competition name does not reject the match.
            val competitionName = LanguageHelper.getLocalized(competition.nameMap())

            // A null region or a team name that is still null or empty after the fallback makes
            // the whole match null, so callers' match lists can hold null entries.
            if (homeTeamName.isNullOrEmpty() || awayTeamName.isNullOrEmpty() || region == null) {
                return null
            }

            // Calendar.getInstance uses the device's default time zone, so the season year is the
            // calendar year of kickoff there; for example, a January 2024 match gets 2024 even in
            // a season that began in 2023.
            val calendar =
                Calendar.getInstance().apply {
                    time = date
                }
            return FormGuideMatchModel(
                matchId = matchDto.match.id,
                competitionId = competition.id,
                seasonYear = calendar.get(Calendar.YEAR),
                homeTeamName = homeTeamName,
                homeTeamId = homeTeam.id,
                awayTeamName = awayTeamName,
                awayTeamId = awayTeam.id,
                homeTeamScore = homeScore,
                awayTeamScore = awayScore,
                date = date,
                competitionName = competitionName,
                circle = outcome,
                region = region,
                phase = phase,
            )
        }
    }
}
