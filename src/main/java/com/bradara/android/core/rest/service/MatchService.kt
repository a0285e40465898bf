/*
 * Loads matches, lineups and lineup events through MatchRepository and turns the raw results into
 * UI data models. Match results are converted with
 * MatchDataModelImpl.createFromMatchDefaultLocale, wrapped in MatchWrapper, and then passed to
 * ExtraMatchInfoService for highlights, plus broadcasters for a single match. The final,
 * semi-final and historical-final loaders build a MatchQuery scoped to the selected competition,
 * delegate to loadMatches, and filter the result by round. loadMatchLineup loads events first,
 * checks the lineup status, fetches the lineup response and builds both team models; if any step
 * yields nothing, the result is null.
 */
package com.bradara.android.core.rest.service

import android.content.Context
import com.bradara.android.core.component.events.MatchEventDataBuilder
import com.bradara.android.core.component.lineup.viewmodel.LineupDataModelImpl
import com.bradara.android.core.component.lineup.viewmodel.LineupTeamDataModelImpl
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.lineup.CardEventData
import com.bradara.feature.common.datamodels.lineup.GoalEventData
import com.bradara.feature.common.datamodels.lineup.MatchEventData
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.joinListSafely
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchType
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.feature.match.api.model.event.EventType
import com.bradara.feature.match.api.model.lineup.LineupResponse
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.data.legacy.LegModel
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.RoundModeTypeModel
import java.text.SimpleDateFormat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every constructor dependency is a read-only val and the class keeps no other fields, so the
 * singleton holds no per-call state.
 */
@Singleton
class MatchService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val competitionSwitcher: CompetitionSwitcher,
    private val extraMatchInfoService: ExtraMatchInfoService,
    private val rsRepository: RSRepository,
    private val matchRepository: MatchRepository
) {

    /**
     * Returns null when the repository has no match. Otherwise the single wrapper goes to the
     * extra-info service as a one-element list; the results of those calls are not used, and the
     * same wrapper is returned.
     */
    suspend fun loadMatch(matchId: String): MatchWrapper? {
        return matchRepository.getMatch(matchId)?.let {
            MatchWrapper.create(
                MatchDataModelImpl.createFromMatchDefaultLocale(context, it)
            )
        }?.also {
            listOf(it).let { extraMatchInfoService.loadHighlights(it) }
            listOf(it).let { extraMatchInfoService.loadBroadcasters(it) }
        }
    }

    // Returns the final together with the matches of the round right before it.
    suspend fun loadFinalAndSemiFinalMatchesBySeason(season: Int): List<MatchWrapper>?  {
        // The selected competition's id is the only field, or none if that id is null. The season
        // becomes the stage, and results come newest first, capped at 10.
        val builder = MatchQuery.Builder().apply {
            fields = listOfNotNull(competitionSwitcher.getSelectedCompetition().competitionId).toTypedArray()
            stage = season.toString()
            region = "TOURNAMENT"
            order = Order.DESC
            limit = 10
        }
        val query = builder.build()

        // The return statements inside these lambdas exit the whole function. For example, if the
        // final has orderInCompetition 7, the function keeps the final plus every match whose
        // round has order 6. It returns null when loadMatches returns null, when no match is a
        // FINAL, or when the final's order is missing.
        return loadMatches(relatedInfo = true, query = query)?.let {
            val endMatch = it.firstOrNull {
                it.matchData.round?.mode == RoundModeModel.FINAL
            } ?: return null

            val roundModeFinal = endMatch.matchData.round
            val end = roundModeFinal?.orderInCompetition ?: return null

            return it.filter {
                val round = it.matchData.round
                round != null && (round.mode == RoundModeModel.FINAL || round.orderInCompetition == end - 1)
            }
        }
    }

    suspend fun loadHistoricalFinalMatches(): List<MatchWrapper>? {
        val builder = MatchQuery.Builder().apply {
            fields = listOfNotNull(competitionSwitcher.getSelectedCompetition().competitionId).toTypedArray()
            // These literal strings are sent as the cursor and country request parameters.
            cursor = "HISTORICAL"
            country = "FINAL"
        }
        val query = builder.build()

        return loadMatches(relatedInfo = true, query = query)?.let {
            // In two-legged knockout rounds, first-leg matches are dropped and the other legs are
            // kept. A match with no round, another mode type or a null legNumber passes the
            // filter.
            return it.filter {
                val match = it.matchData
                val round = match.round
                if (round != null && RoundModeTypeModel.KNOCK_OUT_TWO_LEGS == round.modeType) {
                    LegModel.LegNumber.FIRST != match.legNumber?.number()
                } else true
            }
        }
    }

    /**
     * Converts each query field into the string parameters the repository expects, and returns
     * null if the repository returns null.
     */
    suspend fun loadMatches(
        relatedInfo: Boolean,
        query: MatchQuery
    ): List<MatchWrapper>? {
        // Both bounds are sent as yyyy-MM-dd strings in LanguageHelper.locale. A fresh
        // SimpleDateFormat is created for each use.
        val dateFrom = query.dateFrom?.let { date ->
            SimpleDateFormat("yyyy-MM-dd", LanguageHelper.locale).format(date)
        }

        val dateTo = query.dateTo?.let { date ->
            SimpleDateFormat("yyyy-MM-dd", LanguageHelper.locale).format(date)
        }

        // When matchIds is set, its size replaces the limit so that every requested id fits; for
        // example, three ids send a limit of 3 whatever query.limit says.
        return matchRepository.getMatches(
            query.matchIds?.size ?: query.limit,
            query.offset,
            query.fields?.joinToString(","),
            null,
            query.searchTerm,
            query.competitionId?.let {
                // The query's competitionId selects a leg: 1 sends FIRST_LEG and 2 sends
                // SECOND_LEG. Any other value, or null, sends null.
                when (it) {
                    1 -> MatchType.FIRST_LEG
                    2 -> MatchType.SECOND_LEG
                    else -> null
                }
            }?.name,
            query.teamIds?.joinToString(","),
            query.order?.name,
            query.sortField,
            dateFrom,
            dateTo,
            query.stage,
            query.status?.name,
            query.locale,
            query.country,
            query.region,
            query.matchIds?.joinListSafely(),
            query.cursor,
            query.tags?.joinToString(","),
            query.minScore
        )?.map { MatchDataModelImpl.createFromMatchDefaultLocale(context, it) }
            ?.map { MatchWrapper.create(it) }?.let {
                // With relatedInfo set, the list returned by loadHighlights becomes the result
                // instead of the converted list.
                if (relatedInfo) extraMatchInfoService.loadHighlights(it) else it
            }
    }

    suspend fun loadMatchLineup(
        matchId: String,
        competitionId: String?,
        status: LineupStatusModel?,
        config: LineupUIConfig,
        seasonYear: String?,
        phase: String?
    ): LineupDataModelImpl? {
        // Events are requested before the status check. They are fetched even when the function
        // then returns null because the lineup is unavailable.
        val events = if (!config.showEvents) null else {
            loadMatchLineupEvents(matchId, competitionId, seasonYear, phase)
        }

        // Only AVAILABLE and TACTICAL_AVAILABLE continue; a null status also returns null.
        if (status != LineupStatusModel.AVAILABLE && status != LineupStatusModel.TACTICAL_AVAILABLE) return null
        val response = fetchLineupResponse(matchId)

        return response?.run {
            val displayBench = config.displayBench

            // This return null leaves loadMatchLineup entirely, so a response missing either team
            // produces no model at all.
            val homeTeamModel = homeTeam?.let {
                LineupTeamDataModelImpl.fromLineupData(
                    context = context,
                    matchId = matchId,
                    lineupDataTeam = it,
                    defaultColorResId = config.homeColor,
                    seasonYear = seasonYear,
                    phase = phase
                )
            } ?: return null

            val awayTeamModel = awayTeam?.let {
                LineupTeamDataModelImpl.fromLineupData(
                    context = context,
                    matchId = matchId,
                    lineupDataTeam = it,
                    defaultColorResId = config.awayColor,
                    seasonYear = seasonYear,
                    phase = phase
                )
            } ?: return null

            LineupDataModelImpl(
                matchId = matchId,
                status = status,
                homeTeam = homeTeamModel,
                awayTeam = awayTeamModel,
                displayBench = displayBench,
                uiConfig = config,
                events = events,
                seasonYear = seasonYear,
                phase = phase
            )
        }
    }


    /**
     * A response marked NOT_AVAILABLE is turned into null, so callers see the same null for a
     * missing lineup and an unavailable one.
     */
    suspend fun fetchLineupResponse(matchId: String): LineupResponse? {
        val response = matchRepository.getLineup(matchId)
        return response?.takeIf {
            it.lineupStatus != Match.LineupStatus.NOT_AVAILABLE
        }
    }

    suspend fun loadMatchLineupEvents(
        eventId: String,
        competitionId: String?,
        seasonYear: String?,
        phase: String?
    ): List<MatchEventData>? {
        // Each event maps to at most one data object. mapNotNull drops events of other types and
        // any event missing a player or a time. The when below tests substitution first, then
        // cards, then goals, so an event matching several flags takes the first branch.
        return matchRepository.getMatchEvents(eventId, "LINEUP")?.mapNotNull {
            val eventType = it.type
            val matchId = it.matchId
            // This local eventId shadows the function parameter. Inside the lambda it is the
            // event's own id, not the id passed to the repository.
            val eventId = it.id
            val primaryActor = it.primaryActor
            val type = it.subType

            val isSubstitution = eventType == EventType.SUBSTITUTION
            val isCard =
                eventType == EventType.YELLOW_CARD || eventType == EventType.RED_CARD || eventType == EventType.RED_YELLOW_CARD
            // A goal is detected from either the event type or the subtype. PENALTY and
            // PENALTY_GOAL subtypes both count as goals.
            val isGoal =
                eventType == EventType.GOAL || type == EventSubType.GOAL || type == EventSubType.PENALTY || type == EventSubType.PENALTY_GOAL
            val isOwnGoal = type == EventSubType.OWN || type == EventSubType.OWN_GOAL

            when {
                isSubstitution -> {
                    val playerBaseData = MatchEventDataBuilder.toPlayerBaseData(it.primaryActor)
                    val secondaryPlayerBaseData =
                        MatchEventDataBuilder.toPlayerBaseData(it.secondaryActor)
                    val eventTime = MatchEventDataBuilder.formatEventTime(it)
                    val club1 = primaryActor?.team
                    val club2 = it.secondaryActor?.team
                    // A club logo is built only when both actors belong to the same team id. The
                    // badge URL uses the club's own competitionId and falls back to the
                    // competitionId argument.
                    val clubLogoData = if (club1 != null && club1.id == club2?.id) {
                        val clubId = club1.competitionId ?: competitionId
                        ClubLogoDataBuilder.buildDataModel(
                            club1.bigLogoUrl,
                            club1.mediumLogoUrl,
                            club1.logoUrl,
                            club1.countryCode,
                            rsRepository.getTeamsBadgeUrl(clubId, seasonYear, phase)
                        )
                    } else null

                    // A substitution needs both players and a non-empty time; clubLogoData may
                    // still be null.
                    if (playerBaseData != null && secondaryPlayerBaseData != null && eventTime?.isNotEmpty() == true) {
                        SubstitutionEventData(
                            eventId,
                            matchId,
                            playerBaseData,
                            eventTime,
                            secondaryPlayerBaseData,
                            clubLogoData
                        )
                    } else null
                }

                isCard -> {
                    // Only the three card event types reach this branch, so each maps to its own
                    // card type.
                    val cardType = when (eventType) {
                        EventType.YELLOW_CARD -> CardEventData.Type.YELLOW
                        EventType.RED_CARD -> CardEventData.Type.RED
                        EventType.RED_YELLOW_CARD -> CardEventData.Type.RED_YELLOW
                        else -> null
                    }

                    val playerBaseData = MatchEventDataBuilder.toPlayerBaseData(
                        it.primaryActor
                    )

                    val eventTime = MatchEventDataBuilder.formatEventTime(it)
                    if (cardType != null && playerBaseData != null && eventTime?.isNotEmpty() == true) {
                        CardEventData(eventId, matchId, playerBaseData, eventTime, cardType)
                    } else null
                }

                isGoal || isOwnGoal -> {
                    // The own-goal subtypes take precedence, so an event of type GOAL with subtype
                    // OWN becomes an OWN_GOAL.
                    val goalType =
                        if (type == EventSubType.OWN || type == EventSubType.OWN_GOAL) GoalEventData.Type.OWN_GOAL else GoalEventData.Type.GOAL
                    val playerBaseData = MatchEventDataBuilder.toPlayerBaseData(it.primaryActor)
                    val eventTime = MatchEventDataBuilder.formatEventTime(it)
                    // A goal is kept only with a resolved scorer and a non-empty formatted time.
                    if (playerBaseData != null && eventTime?.isNotEmpty() == true) {
                        GoalEventData(eventId, matchId, playerBaseData, eventTime, goalType)
                    } else null
                }

                else -> null

            }
        }
    }
}
