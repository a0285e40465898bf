/*
 * Builds the club overview screen for one team as a list of feed teasers and publishes it through
 * a LiveData state that starts as Loading. loadData launches one coroutine that runs four loaders
 * one after another on the IO dispatcher: match header, squad with player ranking, form guide,
 * then statistics. Their lists are joined in that order into a Success state. The squad loader
 * picks a competition by trying next, previous, then fallback ids, and stores the choice in
 * currentCompetitionId, which the statistics loader and the competition labels then read. Most
 * loaders log their own failures and return an empty list, while an exception that reaches the
 * coroutine sets Error.
 */
package com.bradara.android.core.ui.club.overview

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModel
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.teamdetail.presentation.subscreens.matches.MatchesDataService
import com.bradara.feature.teamdetail.presentation.subscreens.overview.OverviewDataService
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.GoalscorersStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewMatchHeaderTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper
import com.bradara.features.datacard.data.DataCardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the injected services and repositories; only loadData starts work, and each call launches
 * a new coroutine that rewrites stateLiveData and currentCompetitionId.
 */
@SuppressLint("SimpleDateFormat")
@HiltViewModel
class ClubOverviewFramentViewModel @Inject internal constructor(
    application: Application,
    private val matchesDataService: MatchesDataService,
    private val overviewDataService: OverviewDataService,
    private val teamService: TeamService,
    private val statsDataService: StatsDataService,
    private val statsClubStatsCreator: StatsClubStatsCreator,
    private val dataCardRepository: DataCardRepository,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val rsRepository: RSRepository,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val contextStringsHelper: ContextStringsHelper,
) : AndroidViewModel(application) {

    /**
     * Moves from Loading to Success or Error; the value is assigned from viewModelScope, which
     * runs on the main thread, because every loader returns there after its withContext block.
     */
    internal val stateLiveData = MutableLiveData<ClubOverviewFramentState>(ClubOverviewFramentState.Loading)

    /**
     * Empty until getSquadAndRanking assigns it. After the fallback chain it holds the last id
     * tried, even when no squad was found, so statistics are still requested for
     * fallbackCompetitionId.
     */
    private var currentCompetitionId: String = ""

    companion object {

        /**
         * Returns either no teasers or exactly two: a MATCH_INFO_HEADER teaser with a title,
         * followed by a MATCH teaser for the same match. A live match always wins. Otherwise the
         * last past match is shown if it started less than a day ago or there is no next match.
         * Otherwise the next match is shown. With no candidate at all, the list stays empty.
         */
        @JvmStatic
        private fun buildMatchTeasers(matches: List<MatchWrapper>): ArrayList<FeedItemTeaser> {
            // These lookups rely on matches sorted ascending (the query asks for ascending order).
            // That makes the first future match the next one and the last past match the most
            // recent one. Live matches are excluded from both.
            val nextMatch = matches.firstOrNull { it.matchDate.after(Date()) && it.status != MatchStatusModel.LIVE }
            val lastMatch = matches.lastOrNull { it.matchDate.before(Date()) && it.status != MatchStatusModel.LIVE }
            val liveMatch = matches.firstOrNull { it.status == MatchStatusModel.LIVE }

            val matchTeasers = arrayListOf<FeedItemTeaser>()
            val (title, match) = when {
                liveMatch != null -> R.string.core_lib_club_overview_match_header_live to liveMatch
                // 24 * 60 * 60 * 1000 is 86,400,000 ms. Example: a last match dated 10 hours ago
                // and a next match in 3 days gives the "last match" title. If the last match was
                // 30 hours ago, the "next match" title is used instead.
                lastMatch != null && ((Date().time - lastMatch.matchDate.time) < 24 * 60 * 60 * 1000 || nextMatch == null) ->
                    R.string.core_lib_club_overview_match_header_last_match to lastMatch
                nextMatch != null -> R.string.core_lib_club_overview_match_header_next_match to nextMatch
                else -> return matchTeasers
            }
            // A null from create makes the !! throw; getMatches catches that and returns an empty
            // list, so the whole match section disappears.
            matchTeasers.add(
                FeedItemTeaser.create(
                    FeedItemTeaser.Type.MATCH_INFO_HEADER,
                    OverviewMatchHeaderTeaser(ComposeStringBuilder(title), match)
                )!!
            )
            matchTeasers.add(FeedItemTeaser.create(FeedItemTeaser.Type.MATCH, match)!!)
            return matchTeasers
        }
    }

    /**
     * The competition label of the overview's cards: the competition's name for the team's latest
     * active round, its dates and logo. Null where the team detail content hides the badge (or is
     * missing) or the competition has no name.
     */
    private fun buildCompetitionModel(competitionId: String, state: ClubDetailState): CompetitionModel? {
        val competition = rsRepository.getCompetition(competitionId)
        // Keeps only rounds of this competition in which the team takes part; a round with null
        // teams counts as empty and is dropped.
        val competitionRounds = state.competitionsAndRounds.filter { roundParticipants ->
            roundParticipants.round.competitionId == competitionId &&
                roundParticipants.teams.orEmpty().any { it.id == state.team.id }
        }
        // Uses the active round with the latest end date. If none is active, the phase is null and
        // the theme is resolved without it.
        val latestRound = competitionRounds.sortedByDescending { it.round.toDate }.firstOrNull { it.round.active }?.round
        // The season comes from the first matching round in its original list order, not from
        // latestRound.
        val latestSeason = competitionRounds.firstOrNull()?.round?.seasonYear
        val showCompetitionBadge =
            rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)?.shouldShowCompetitionBadge == true
        val competitionName = competition.competitionNameForLang(latestSeason, latestRound?.phase?.name)
        // The competition name and lookups above are computed before this check, even when the
        // badge is hidden and null is returned.
        if (!showCompetitionBadge || competitionName.isEmpty()) return null
        return CompetitionModel(
            logoResource = competitionThemeFactory.create(
                competitionId,
                phase = ThemeCompetitionPhase.fromName(latestRound?.phase?.name),
            ).uiResources.getCompetitionLogo(null),
            title = competitionName,
            startDate = DateTimeHelper.formatDate(latestRound?.fromDate),
            endDate = DateTimeHelper.formatDate(latestRound?.toDate),
            seasonYear = latestSeason,
        )
    }

    /**
     * Requests the A and B lists for all phases, with the season that SeasonProvider gives for
     * this competition. Any exception becomes null, so the caller treats a failed load the same as
     * a missing squad and tries the next competition.
     */
    private suspend fun loadSquad(competitionId: String, teamId: String): TeamSquadDataModel? =
        withContext(Dispatchers.IO) {
            try {
                teamService.loadSquad(
                    competitionId = competitionId,
                    seasonId = SeasonProvider.getSeasonYear(competitionId),
                    teamId = teamId,
                    selectedMatchPhase = CompetitionPhaseModel.ALL,
                    listTypes = listOf(SquadListTypeModel.A_LIST, SquadListTypeModel.B_LIST)
                )
            } catch (e: Exception) {
                null
            }
        }

    /**
     * state supplies the team, the competition ids and the rounds; theme is used only by the
     * statistics loader.
     */
    fun loadData(
        state: ClubDetailState,
        theme: CompetitionTheme
    ) {
        // Runs from the catch block below and also from the completion handler whenever the job
        // ends with a throwable, such as cancellation.
        fun onError() {
            stateLiveData.value = ClubOverviewFramentState.Error
        }

        suspend fun getMatches(): ArrayList<FeedItemTeaser> {
            return withContext(Dispatchers.IO) {
                // Any failure, including the !! in buildMatchTeasers, is logged and yields an
                // empty section rather than an Error state.
                try {
                    // The team's matches across the active seasons of its team detail
                    // competitions, in ascending date order.
                    buildMatchTeasers(matchesDataService.getMatchesForTeam(state.team, state.allowedThemeCompetitionId))
                } catch (e: Exception) {
                    Timber.e(e)
                    arrayListOf()
                }
            }
        }

        suspend fun getSquadAndRanking(): ArrayList<FeedItemTeaser> {
            return withContext(Dispatchers.IO) {
                val squadTeasers = arrayListOf<FeedItemTeaser>()
                return@withContext try {
                    // Assigned before each attempt so that, after the chain, it names the
                    // competition the squad came from. Example: if the next competition's squad
                    // fails and the previous one loads, the ranking, the wrapper and the later
                    // statistics all use previousCompetitionId.
                    currentCompetitionId = state.nextCompetitionId

                    var squad = loadSquad(currentCompetitionId, state.team.id)

                    if (squad == null) {
                        currentCompetitionId = state.previousCompetitionId
                        squad = loadSquad(currentCompetitionId, state.team.id)
                    }

                    if (squad == null) {
                        currentCompetitionId = state.fallbackCompetitionId
                        squad = loadSquad(currentCompetitionId, state.team.id)
                    }

                    squad?.let { squadDataModel ->
                        val playerRanking = overviewDataService.loadPlayerRanking(state.team, currentCompetitionId)
                        // Only FieldPositionGroupDataModel entries contribute players; any other
                        // kind of entry in the squad list is skipped. Players keep their group
                        // order.
                        val players = squadDataModel.squad.filterIsInstance<FieldPositionGroupDataModel>()
                            .flatMap { it.players }
                            .map { squadPlayer ->
                                OverviewSquadDataModel.Player(
                                    squadPlayer.id,
                                    squadPlayer.fieldPositionName,
                                    squadPlayer.countryName,
                                    squadPlayer.countryCode,
                                    squadPlayer.imageUrl,
                                    squadPlayer.name,
                                    squadPlayer.jerseyNumber
                                )
                            }

                        // The squad's players that the ranking names, in ranking order.
                        val playersRanking = playerRanking.mapNotNull { ranking -> players.firstOrNull { it.id == ranking.player.id } }

                        // Stays null when the squad has no main coach, and the model is built
                        // without one.
                        val coach = squadDataModel.mainCoach?.let { coach ->
                            OverviewSquadDataModel.Coach(
                                coach.name(),
                                coach.imageUrl(),
                                coach.roleDisplayName(),
                            )
                        }

                        // Both lists are copied into new ArrayLists for the squad model.
                        val overviewSquadData = OverviewSquadDataModel(ArrayList(players), ArrayList(playersRanking), coach)
                        // If create returns null, nothing is added and the squad section stays
                        // empty.
                        FeedItemTeaser.create(
                            FeedItemTeaser.Type.TEAM_SQUAD,
                            OverviewSquadDataModelWrapper(
                                currentCompetitionId,
                                state.team.id,
                                overviewSquadData,
                                buildCompetitionModel(currentCompetitionId, state)
                            )
                        )?.let(squadTeasers::add)
                    }

                    squadTeasers
                } catch (e: Exception) {
                    // A failure here, such as the ranking load throwing, is logged and returns
                    // squadTeasers, which is still empty because adding the teaser is the last
                    // step.
                    Timber.e(e)
                    squadTeasers
                }
            }
        }

        // Has no try block, so an exception from the structure lookup or the form guide load
        // reaches loadData's catch and turns the whole screen into Error.
        suspend fun getFormGuide(): ArrayList<FeedItemTeaser> {
            return withContext(Dispatchers.IO) {
                val structure = competitionStructureRepository.getStructureModel(state.allowedThemeCompetitionId)
                val formGuideTeasers = arrayListOf<FeedItemTeaser>()
                // Uses allowedThemeCompetitionId with the season and phase from its structure
                // model, not the competition chosen for the squad.
                dataCardRepository.loadTeamFormGuide(
                    5,
                    state.team.id,
                    state.allowedThemeCompetitionId,
                    structure.seasonYear,
                    structure.phase
                )?.let {
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.TEAM_FORM_GUIDE,
                        ClubFormGuideTeaser(it)
                    )
                }?.let(formGuideTeasers::add)
                formGuideTeasers
            }
        }

        // Reads currentCompetitionId, so it must run after getSquadAndRanking has set it. Any
        // exception while loading or building the stats is logged and gives an empty list.
        suspend fun getStatsComponents(): ArrayList<FeedItemTeaser> {
            val clubStatsTeasers = arrayListOf<FeedItemTeaser>()
            return withContext(Dispatchers.IO) {
                val statsModel = try {
                    val phases = StatsPhaseDataModel.asList(getApplication<Application>().resources)
                    val statTypes = StatsClubStatsGroupingHelper.getAllStatTypes()
                    // The result is keyed by competition id; a missing entry for
                    // currentCompetitionId ends the section with an empty list.
                    val stats = statsDataService.loadTeamStatistics(
                        listOf(currentCompetitionId),
                        phases,
                        SeasonProvider.getSeasonYear(currentCompetitionId),
                        state.team.id,
                        statTypes,
                    )[currentCompetitionId] ?: return@withContext clubStatsTeasers
                    // Example: a tournament entry whose stats are null, plus a qualifying entry,
                    // selects qualifying. If neither phase is present, the list is empty.
                    val tournamentStats = stats.firstOrNull { it.phase.phase == StatsCompetitionPhase.TOURNAMENT }
                    val qualifyingStats = stats.firstOrNull { it.phase.phase == StatsCompetitionPhase.QUALIFYING }
                    // Qualifying is used when the tournament phase has no team statistics
                    val phaseStats = (if (tournamentStats?.stats != null) tournamentStats else qualifyingStats)
                        ?: return@withContext clubStatsTeasers
                    statsClubStatsCreator.createClubStats(
                        StatsClubStatsGroupingHelper.groupStatistics(phaseStats),
                        theme.theme,
                        state.team.competitionId ?: theme.themeContextCompetitionId,
                        contextStringsHelper
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    return@withContext clubStatsTeasers
                }
                // Built once after the stats succeed. It may be null, and it is shared by both
                // teasers below.
                val competitionModel = buildCompetitionModel(currentCompetitionId, state)

                //build teasers
                statsModel.keyStats?.let { stats ->
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.OVERVIEW_STATS,
                        OverviewStatsTeaser(stats, competitionModel).also { it.competitionId = currentCompetitionId }
                    )?.let(clubStatsTeasers::add)
                }

                statsModel.goalScorers?.let { stats ->
                    // Goalscorers are added only with non-empty data.
                    if (stats.data.isNotEmpty()) {
                        FeedItemTeaser.create(
                            FeedItemTeaser.Type.OVERVIEW_STATS,
                            GoalscorersStatsTeaser(stats, competitionModel).also { it.competitionId = currentCompetitionId }
                        )?.let(clubStatsTeasers::add)
                    }
                }

                clubStatsTeasers
            }
        }

        viewModelScope.launch {
            try {
                // Left-to-right evaluation runs the loaders in sequence, which puts the squad
                // loader, and so currentCompetitionId, ahead of getStatsComponents.
                val list = getMatches() + getSquadAndRanking() + getFormGuide()
                // Empty sections still produce Success, possibly with an empty list; only an
                // exception that escapes a loader produces Error.
                stateLiveData.value = ClubOverviewFramentState.Success(list + getStatsComponents())
            } catch (e: Exception) {
                Timber.e(e)
                onError()
            }
        }.invokeOnCompletion { error ->
            error?.let { onError() }
        }
    }
}
