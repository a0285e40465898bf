/*
 * Loads a team's matches within the date span of the allowed seasons of the competitions that
 * remote settings give for team detail under a theme id. getMatchesForTeam reads those
 * competitions and gathers their seasons through getActiveSeasonsForCompetitions. It narrows the
 * season dates to the earliest start and latest end, then passes that window and the competition
 * ids to matchService.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.matches

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.remotesettings.api.RSRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

internal class MatchesDataService @Inject constructor(
    internal val rsRepository: RSRepository,
    internal val repository: ItemRepository,
    internal val matchService: MatchService,
) {
    /**
     * Parses in the device's default time zone, so each season date becomes local midnight.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-d")

    internal suspend fun getActiveSeasonsForCompetitions(competitions: List<Competition>): List<Season> {
        // Null ids are dropped and repeats removed, so each competition's seasons are requested
        // once; seasons are appended without removing duplicates.
        val competitionIds = competitions.mapNotNull { it.competitionId }.distinct()
        return arrayListOf<Season>().apply {
            competitionIds.forEach { competitionId ->
                addAll(repository.getAllowedSeasonsForCompetition(competitionId))
            }
        }
    }

    internal suspend fun getMatchesForTeam(
        team: Team,
        allowedCompetitionThemeId: String,
    ): List<MatchWrapper> {
        val competitions: List<Competition> = rsRepository.getCompetitionsByType(
            CoreContent.Type.TEAM_DETAIL,
            allowedCompetitionThemeId
        )
        val activeSeasons: List<Season> = getActiveSeasonsForCompetitions(competitions)

        // Keeps the earliest start: the running value is replaced when it compares after a parsed
        // date; an empty list yields null.
        val startDate: Date? = activeSeasons.map { season -> season.startDate }.run {
            if (isEmpty()) return@run null
            var value = dateFormat.parse(first())
            forEach {
                val dateParsed = dateFormat.parse(it)
                if (value.compareTo(dateParsed) > 0) value = dateParsed
            }
            return@run value
        }

        // Same search as above, but keeps the latest end date.
        val endDate: Date? = activeSeasons.map { season -> season.endDate }.run {
            if (isEmpty()) return@run null
            var value = dateFormat.parse(first())
            forEach {
                val dateParsed = dateFormat.parse(it)
                if (value.compareTo(dateParsed) < 0) value = dateParsed
            }
            return@run value
        }

        // Offset of the local time zone in hours
        val timeZoneOffset = TimeZone.getDefault().getOffset(Date().time) / (1000 * 60 * 60.0)

        // With no allowed seasons both dates are null, so no request is made.
        if (startDate == null || endDate == null) return emptyList()

        // A null response becomes an empty list.
        return matchService.loadMatches(
            relatedInfo = true,
            query = MatchQuery.Builder().apply {
                offset = 0
                locale = team.id
                dateFrom = startDate.time
                dateTo = endDate.time
                // Same distinct competition ids as the season lookup.
                fields = competitions.mapNotNull { competition -> competition.competitionId }.distinct().toTypedArray()
                order = Order.ASC
                // Hour offset at the current instant, so daylight saving counts: 7,200,000 ms at
                // UTC+2 gives 2.0, and half-hour zones give values like 5.5.
                minScore = timeZoneOffset
            }.build()
        ) ?: emptyList()
    }

}
