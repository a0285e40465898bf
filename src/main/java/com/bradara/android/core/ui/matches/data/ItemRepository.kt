/*
 * Gathers the data sources of the matches screens and answers their queries: allowed seasons per
 * competition, competition ids from remote settings, matches over a date range, and the previous
 * and next competitions a team plays in. Calendar days, draw items and paged match items are
 * delegated to PagesLoader, DrawItemsLoader and ItemsLoader, which receive this repository and
 * reach the sources through its public fields. Season lookups feed the team lookup:
 * getPreviousAndNextCompetitionForTeam takes its date range from getActiveSeasonsForCompetitions,
 * which calls getAllowedSeasonsForCompetition per competition, and then loads matches through
 * getItemsForTeam.
 */
package com.bradara.android.core.ui.matches.data

import android.content.Context
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.feature.match.api.model.MatchCalendarDay
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRepository @Inject constructor(
    @ApplicationContext context: Context,
    val drawRepository: IDrawRepository,
    val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    val rsRepository: RSRepository,
    val matchService: MatchService,
    val matchRepository: MatchRepository,
    val competitionSwitcher: CompetitionSwitcher,
    val drawThemeProvider: DrawThemeProvider,
    val adBannerProvider: AdBannerProvider,
    val competitionRepository: CompetitionRepository,
) {

    /**
     * Returns the seasons that may be shown for a competition. When the remote MATCHES_DRAWS
     * content lists allowed seasons, the loaded seasons are filtered by seasonYear against that
     * list, so an empty list there yields no seasons. With no content or no list, only the first
     * ACTIVE season of this competition is returned, or an empty list if there is none.
     */
    suspend fun getAllowedSeasonsForCompetition(
        competitionId: String,
    ): List<Season> {
        val content = rsRepository.getContent(
            CoreContent.Type.MATCHES_DRAWS,
            competitionId
        )
        val contentSeasons = content?.allowedSeasons
        val allowedSeasons = arrayListOf<Season>()
        if (contentSeasons != null) {
            val fetchedSeasons = withContext(Dispatchers.IO) {
                val seasons =
                    competitionRepository.loadSeasons(competitionId) ?: emptyList()
                seasons.filter { contentSeasons.contains(it.seasonYear) }
            }
            allowedSeasons.addAll(fetchedSeasons)
        } else {
            val activeSeason = withContext(Dispatchers.IO) {
                // competitionId must parse as an Int in this branch: toInt runs for each ACTIVE
                // season checked and throws NumberFormatException otherwise.
                competitionRepository.loadSeasons(competitionId)?.firstOrNull {
                    it.status == Season.Status.ACTIVE && it.competitionId == competitionId.toInt()
                }
            }
            activeSeason?.let {
                allowedSeasons.add(it)
            }
        }
        return allowedSeasons
    }

    // Distinct allowed seasons of all competitions that have draws
    fun getDrawCompetitionIds() = rsRepository.getCompetitionsByType(
        CoreContent.Type.MATCHES_DRAWS,
        null,
    ).asSequence()
        .filter { !it.competitionId.isNullOrEmpty() }
        .map { rsRepository.getContent(CoreContent.Type.MATCHES_DRAWS, it.competitionId)?.allowedSeasons.orEmpty() }
        .flatten()
        .toSet().toList()

    /**
     * Loads matches with related info over one date range in ascending order and maps each with
     * position 0. The competitionId goes into the query's locale, the seasonIds into fields and
     * the device's current UTC offset in hours into minScore. A null result gives an empty list.
     */
    suspend fun getItemsForTeam(
        competitionId: String,
        startTime: Date,
        endTime: Date,
        seasonIds: List<String>,
    ): List<MatchItem> {
        // getOffset returns milliseconds, so dividing by 3,600,000 gives hours. A zone at UTC+5:30
        // yields 5.5, and the value follows daylight saving at the current instant.
        val zoneOffset = TimeZone.getDefault().getOffset(Date().time) / 3_600_000.0
        return withContext(Dispatchers.IO) {
            val query = MatchQuery.Builder().apply {
                offset = 0
                locale = competitionId
                dateFrom = startTime.time
                dateTo = endTime.time
                fields = seasonIds.toTypedArray()
                order = Order.ASC
                minScore = zoneOffset
            }.build()
            val matches = matchService.loadMatches(relatedInfo = true, query = query)
            matches?.map { toMatchItem(it, 0) } ?: emptyList()
        }
    }

    // The player pages' matches: the id goes in as the team filter, as in getItemsForTeam (the player
    // detail passes the player's team id), over the given competitions' range.
    suspend fun loadPlayerMatches(
        playerId: String,
        from: Date,
        to: Date,
        competitionIds: List<String>,
    ): List<MatchItem> = getItemsForTeam(playerId, from, to, competitionIds)

    /**
     * Picks the competition and phase of the team's latest past match and of its next match. The
     * date range spans from the earliest start date to the latest end date among the allowed
     * seasons of every competition that has a TEAM_DETAIL entry for the team.
     */
    suspend fun getPreviousAndNextCompetitionForTeam(
        competitionId: String,
        teamId: String,
    ): Pair<CompetitionAndPhase, CompetitionAndPhase> {
        // Season dates are parsed in the device's default time zone; a date the pattern cannot
        // parse makes parse throw ParseException.
        val dateFormat = SimpleDateFormat("yyyy-MM-d")
        val competitionsForTeams = rsRepository.getCompetitionsByType(
            type = CoreContent.Type.TEAM_DETAIL,
            competitionCode = teamId,
        )
        val seasons = getActiveSeasonsForCompetitions(competitionsForTeams)
        val startDate = seasons.minOfOrNull { dateFormat.parse(it.startDate) }
        // Seasons without an end date are skipped, so the range is missing only when there are no
        // seasons or none of them has an end date.
        val endDate = seasons.mapNotNull { it.endDate }.maxOfOrNull { dateFormat.parse(it) }
        val selectedItem = rsRepository.getCompetitionsByType(
            type = CoreContent.Type.PLAYER_DETAIL,
            competitionCode = teamId,
        ).firstOrNull()
        // The fallback competition is the first PLAYER_DETAIL entry for the team, otherwise the
        // one selected in the switcher; it is used for both halves of the pair when the range is
        // missing.
        val currentCompetition = selectedItem ?: competitionSwitcher.getSelectedCompetition()
        if (startDate == null || endDate == null) {
            return Pair(
                CompetitionAndPhase(
                    competitionId = currentCompetition.competitionId.orEmpty(),
                    phase = CompetitionPhaseModel.ALL
                ),
                CompetitionAndPhase(
                    competitionId = currentCompetition.competitionId.orEmpty(),
                    phase = CompetitionPhaseModel.ALL
                )
            )
        }
        val matchItems = withContext(Dispatchers.IO) {
            getItemsForTeam(
                startTime = startDate,
                endTime = endDate,
                competitionId = competitionId,
                seasonIds = competitionsForTeams.mapNotNull { it.competitionId }.distinct()
            )
        }
        val now = Date()
        // The query asks for ascending order, so the last match before now is the latest past one
        // and the first after now is the soonest upcoming one. A match at exactly now, or one
        // without a date, counts as neither.
        val previousCompetitionMatch = matchItems.lastOrNull {
            it.matchUnitData.matchDateTime?.before(now) == true
        }
        val nextCompetitionMatch = matchItems.firstOrNull {
            it.matchUnitData.matchDateTime?.after(now) == true
        }

        // Falls back to the current competition with phase ALL when there is no match or the match
        // lacks a competition id or a phase.
        fun competitionAndPhase(
            item: MatchItem?,
        ): CompetitionAndPhase {
            val competition = item?.competitionId
            val phase = item?.round?.phase
            return if (competition != null && phase != null) {
                CompetitionAndPhase(
                    competitionId = competition,
                    phase = phase
                )
            } else {
                CompetitionAndPhase(
                    competitionId = currentCompetition.competitionId.orEmpty(),
                    phase = CompetitionPhaseModel.ALL
                )
            }
        }
        return Pair(
            competitionAndPhase(previousCompetitionMatch),
            competitionAndPhase(nextCompetitionMatch)
        )
    }

    // The ids of the competitions that have matches and draws (the fixtures screen's competitions).
    fun getCompetitionIds(): List<String> = rsRepository.getCompetitionsByType(
        CoreContent.Type.MATCHES_DRAWS,
        null,
    ).mapNotNull { it.competitionId }.filter { it.isNotEmpty() }

    // The calendar's days with their match counts (PagesLoader).
    suspend fun getPages(ids: Array<String>, dateFrom: String, dateTo: String): List<MatchCalendarDay> =
        PagesLoader(this, ids, dateFrom, dateTo)()

    // The draws of the given seasons as list items (DrawItemsLoader).
    suspend fun getDrawItems(seasons: List<Season>): List<DrawItem> = DrawItemsLoader(seasons, this)()

    // A calendar page's matches of the given competitions (ItemsLoader).
    suspend fun getItems(
        size: Int,
        startDate: Date,
        endDate: Date,
        competitions: List<String>,
        timeZoneOffset: Double,
        pageIndex: Int,
    ): List<MatchItem> = ItemsLoader(this, size, startDate, endDate, competitions, timeZoneOffset, pageIndex)()

    /**
     * Every match item here is built with the S_PLUS card type. The position is whatever the
     * caller passes: 0 from getItemsForTeam, the page index from ItemsLoader.
     */
    fun toMatchItem(matchWrapper: MatchWrapper, position: Int) =
        matchUnitCompositionMapper.buildMatchItem(matchWrapper, position, cardType = CardType.S_PLUS)

    /**
     * Collects, for each distinct non-null competition id in order of first appearance, the
     * seasons that getAllowedSeasonsForCompetition returns, concatenated.
     */
    private suspend fun getActiveSeasonsForCompetitions(
        competitions: List<Competition>,
    ): List<Season> {
        val seasons = arrayListOf<Season>()
        val competitionIds = competitions.mapNotNull { it.competitionId }.distinct()
        competitionIds.forEach {
            seasons.addAll(getAllowedSeasonsForCompetition(it))
        }
        return seasons
    }

    companion object {

        /**
         * Chooses the calendar page to open for a date: the first page whose from..to range
         * contains it, with both ends inclusive, else the first page starting after it, else the
         * last page. For pages covering days 1–7 and 8–14, day 10 gives 1, a date before day 1
         * gives 0, and day 20 gives 1. An empty list gives -1.
         */
        internal fun findPageIndex(date: Date, calendarPages: ArrayList<MatchCalendarPage>): Int {
            val currentIndex = calendarPages.indexOfFirst {
                it.from <= date && date <= it.to
            }
            if (currentIndex != -1) {
                return currentIndex
            }
            val datesAfterToday = calendarPages.indexOfFirst {
                it.from > date
            }
            return if (datesAfterToday == -1) {
                calendarPages.lastIndex
            } else {
                datesAfterToday
            }
        }
    }

}
