package com.bradara.android.core.ui.club.overview

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.awaitInScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModel
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.club.overview.viewmodel.GoalscorersStatsTeaser
import com.bradara.android.core.ui.club.overview.viewmodel.MatchInfoHeaderTeaser
import com.bradara.android.core.ui.club.overview.viewmodel.OverviewStatsTeaser
import com.bradara.android.core.ui.club.squad.TeamSquadDataModel
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel
import com.bradara.android.core.ui.club.stats.ClubPhaseStatistics
import com.bradara.android.core.ui.club.stats.ClubStatisticsGroupingHelper
import com.bradara.android.core.ui.club.stats.ClubStatsService
import com.bradara.android.core.ui.club.stats.StatsCreator
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.features.datacard.data.DataCardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("SimpleDateFormat")
@HiltViewModel
class ClubOverviewFramentViewModel @Inject constructor(
    application: Application,
    private val statsCreator: StatsCreator,
    private val playerRankingRepository: PlayerRankingRepository,
    private val matchService: MatchService,
    private val dataCardRepository: DataCardRepository,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val rsRepository: RSRepository,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val contextStringsHelper: ContextStringsHelper,
) : AndroidViewModel(application) {

    /**
     * Starts as Loading. loadData does not reset it, so a repeated load keeps the previous state
     * until it completes.
     */
    internal val stateLiveData = MutableLiveData<ClubOverviewFramentState>(ClubOverviewFramentState.Loading.instance)

    /**
     * Day uses a single "d", so parsing accepts one- or two-digit days. Dates are read in the
     * device's default time zone. SimpleDateFormat is not thread-safe, so this shared instance
     * must not be used from parallel calls.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-d")

    /**
     * Set by getSquadAndRanking and read by getStatsComponents, so stats must load after the
     * squad. It holds the competition whose squad loaded, or the fallback id if all three attempts
     * failed, and is empty before the first load.
     */
    private var currentCompetitionId: String = ""

    companion object {

        @JvmStatic
        private suspend fun getAllowedSeasonsForCompetition(model: ClubOverviewFramentViewModel, competitionId: String): List<Season> {
            // A null list of allowed seasons falls back to the active season only. An empty list
            // is not null, so it keeps the first branch and yields no seasons.
            val allowedSeasonYears: List<String>? = model.rsRepository.getFeatureContent(CoreContent.Type.MATCHES_DRAWS, competitionId)?.allowedSeasons
            val activeSeasons = mutableListOf<Season>()
            allowedSeasonYears?.let { years ->
                val competitionSeasons = withContext(Dispatchers.IO) {
                    awaitInScope(ApiClient.get().seasonService.getSeasons(competitionId), this)
                        ?.filter { it.year in years } //Only take the seasons that are allowed
                        ?: emptyList()
                }
                activeSeasons.addAll(competitionSeasons)
            } ?: run {
                //Add only the active season if config is not available
                val activeSeason = withContext(Dispatchers.IO) {
                    awaitInScope(ApiClient.get().seasonService.getSeasons(competitionId), this)
                        ?.firstOrNull { it.status == Season.Status.ACTIVE && it.competitionId == competitionId.toInt() }
                }
                activeSeason?.let { activeSeasons.add(it) }
            }
            return activeSeasons
        }

        @JvmStatic
        private suspend fun getActiveSeasonsForCompetitions(model: ClubOverviewFramentViewModel, competitions: List<Competition>): List<Season> {
            val activeSeasons = mutableListOf<Season>()
            // Duplicate ids are removed so each competition's seasons are fetched once. Seasons of
            // all competitions are then merged into one date range.
            val competitionIds = competitions.map { it.competitionId }.distinct()
            competitionIds.forEach {
                val activeSeason = getAllowedSeasonsForCompetition(model, it)
                activeSeasons.addAll(activeSeason)
            }
            return activeSeasons
        }

        @JvmStatic
        private suspend fun loadPlayerRanking(model: ClubOverviewFramentViewModel, competitionId: String, state: ClubDetailState): List<PlayerRanking> {
            return try {
                withContext(Dispatchers.IO) {
                    // Only the first 50 entries are requested. Any error or non-success response
                    // gives an empty ranking, so the squad teaser is still built.
                    val response = model.playerRankingRepository.remoteDataSource.api.getPlayerRankings(
                        language = UefaCoreConfiguration.get().languageCode,
                        competitionCode = model.rsRepository.getCompetition(competitionId).competitionCode,
                        offset = 0,
                        limit = 50,
                        teamId = state.team.teamId
                    )
                    when (response) {
                        is NetworkResponse.Success -> {
                            response.body
                        }

                        else -> listOf()
                    }
                }
            } catch (e: Exception) {
                listOf()
            }
        }

        @JvmStatic
        private fun buildMatchTeasers(model: ClubOverviewFramentViewModel, matches: List<MatchWrapper>): ArrayList<FeedItemTeaser> {
            // These lookups rely on matches sorted ascending (the query uses Order.ASC). That
            // makes the first future match the next one and the last past match the most recent
            // one. Live matches are excluded from both.
            val nextMatch = matches.firstOrNull { it.match.getDate().after(Date()) && it.status != MatchStatusModel.LIVE }
            val lastMatch = matches.lastOrNull { it.match.getDate().before(Date()) && it.status != MatchStatusModel.LIVE }
            val liveMatch = matches.firstOrNull { it.status == MatchStatusModel.LIVE }

            val matchTeasers = arrayListOf<FeedItemTeaser>()
            if (matches.isNotEmpty()) {
                // Priority is live match, then last match, then next match. Only one header and
                // match pair is ever added.
                when {
                    liveMatch != null -> {
                        matchTeasers.add(
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.MATCH_INFO_HEADER,
                                MatchInfoHeaderTeaser(
                                    ComposeStringBuilder(R.string.core_lib_club_overview_match_header_live),
                                    liveMatch
                                )
                            )!!
                        )
                        matchTeasers.add(
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.MATCH,
                                liveMatch
                            )!!
                        )
                    }

                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. A match played 10 hours ago is
                    // shown even if another is 3 days away. One played 2 days ago yields to the
                    // next match, unless there is no next match.
                    lastMatch != null && ((Date().time - lastMatch.match.getDate().time) < 24 * 60 * 60 * 1000 || nextMatch == null) -> {
                        matchTeasers.add(
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.MATCH_INFO_HEADER,
                                MatchInfoHeaderTeaser(
                                    ComposeStringBuilder(R.string.core_lib_club_overview_match_header_last_match),
                                    lastMatch
                                )
                            )!!
                        )

                        matchTeasers.add(
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.MATCH,
                                lastMatch
                            )!!
                        )
                    }

                    nextMatch != null -> {
                        matchTeasers.add(
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.MATCH_INFO_HEADER,
                                MatchInfoHeaderTeaser(
                                    ComposeStringBuilder(R.string.core_lib_club_overview_match_header_next_match),
                                    nextMatch
                                )
                            )!!
                        )
                        matchTeasers.add(
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.MATCH,
                                nextMatch
                            )!!
                        )
                    }
                }
            }
            // Empty when there are no matches or none fits a rule above.
            return matchTeasers
        }

        @JvmStatic
        private fun buildCompetitionModel(
            model: ClubOverviewFramentViewModel,
            competitionId: String,
            state: ClubDetailState
        ): CompetitionModel {
            val rsRepository = model.rsRepository

            val competition = rsRepository.getCompetition(competitionId)
            val competitionRounds =
                state.competitionsAndRounds.filter { it.round.competitionId == competitionId && it.teams.orEmpty().any { it.teamId == state.team.teamId } }
            // Uses the active round with the latest end date. If none is active, the phase and
            // season are null and the theme is resolved without them.
            val latestRound = competitionRounds.sortedByDescending { it.round.toDate }.firstOrNull { it.round.active }?.round
            val latestSeason = state.competitionsAndRounds.firstOrNull()?.round?.seasonYear
            val featureConfig = rsRepository.getFeatureContent(CoreContent.Type.TEAM_DETAIL, competitionId)
            // With no feature config, the badge is hidden.
            val showCompetitionBadge = featureConfig?.shouldShowCompetitionBadge ?: false
            return CompetitionModel.create(
                showCompetitionBadge,
                null,
                null,
                competition,
                latestRound?.phase,
                latestSeason,
                model.competitionThemeFactory.create(
                    competitionId,
                    latestRound?.seasonYear,
                    ThemeCompetitionPhase.fromName(latestRound?.phase?.name)
                ).themeSpec.resolve(null)
            )
        }

        @JvmStatic
        private suspend fun loadSquad(competitionId: String, teamId: String): TeamSquadDataModel? {
            return withContext(Dispatchers.IO) {
                try {
                    TeamService.getTeamSquad(
                        competitionId = competitionId,
                        lang = UefaCoreConfiguration.get().languageCode,
                        teamId = teamId,
                        competitionPhase = CompetitionPhaseModel.ALL,
                        teamCategories = listOf(
                            SquadListTypeModel.A_LIST,
                            SquadListTypeModel.B_LIST
                        )
                    ).c() as TeamSquadDataModel
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    fun loadData(
        state: ClubDetailState,
        theme: CompetitionTheme
    ) {
        fun onError() {
            stateLiveData.value = ClubOverviewFramentState.Error.instance
        }

        suspend fun getMatches(context: Context): ArrayList<FeedItemTeaser> {
            return withContext(Dispatchers.IO) {
                val matchTeasers = arrayListOf<FeedItemTeaser>()
                try {
                    rsRepository.getCompetitionsByType(
                        CoreContent.Type.TEAM_DETAIL,
                        state.allowedThemeCompetitionId
                    ).let { competitions ->
                        val activeSeasons = getActiveSeasonsForCompetitions(this@ClubOverviewFramentViewModel, competitions)
                        // With no seasons both bounds are null and no match query is sent. A date
                        // that fails to parse throws ParseException, which is caught below.
                        val startDate = activeSeasons.minOfOrNull { dateFormat.parse(it.startDate) }
                        val endDate = activeSeasons.maxOfOrNull { dateFormat.parse(it.endDate) }
                        // The offset is expressed in hours. For UTC+5:30 it is 19,800,000 /
                        // 3,600,000 = 5.5.
                        val timeZoneOffset =
                            TimeZone.getDefault().getOffset(Date().time) / 3600000.0

                        if (startDate != null && endDate != null) {
                            val query = MatchQuery.Builder()
                                .offset(0)
                                .teamId(state.team.teamId)
                                .fromDate(startDate.time)
                                .toDate(endDate.time)
                                .competitionIds(*competitions.map { it.competitionId }
                                    .distinct()
                                    .toTypedArray())
                                .order(Order.ASC)
                                .utcOffset(timeZoneOffset)
                                .build()
                            val matches = awaitInScope(matchService.loadMatches(context, true, query), this)
                            matchTeasers.addAll(buildMatchTeasers(this@ClubOverviewFramentViewModel, matches.orEmpty()))
                        }
                    }
                } catch (e: Exception) {
                    // Any failure gives an empty match list rather than the Error state.
                    Timber.e(e)
                }
                matchTeasers
            }
        }

        suspend fun getSquadAndRanking(): ArrayList<FeedItemTeaser> {
            return withContext(Dispatchers.IO) {
                val squadTeasers = arrayListOf<FeedItemTeaser>()
                return@withContext try {
                    // The competitions are tried in order: next, then previous, then fallback. The
                    // first one that returns a squad wins.
                    currentCompetitionId = state.nextCompetitionId

                    var squad = loadSquad(currentCompetitionId, state.team.teamId)

                    if (squad == null) {
                        currentCompetitionId = state.previousCompetitionId
                        squad = loadSquad(currentCompetitionId, state.team.teamId)
                    }

                    if (squad == null) {
                        currentCompetitionId = state.fallbackCompetitionId
                        squad = loadSquad(currentCompetitionId, state.team.teamId)
                    }

                    squad?.let { squadDataModel ->
                        val playerRanking = loadPlayerRanking(this@ClubOverviewFramentViewModel, currentCompetitionId, state)
                        val players = arrayListOf<SquadPlayerDataModel>()
                        // Squad groups are flattened into one player list.
                        squadDataModel.players.forEach { player -> players.addAll(player.players) }

                        val players3 = players.map { squadPlayer ->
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

                        // Only player ids are kept, in ranking order.
                        val playersRanking = playerRanking.map { it.player.id }

                        val coach = squadDataModel.coach?.let { coach ->
                            OverviewSquadDataModel.Coach(
                                coach.name(),
                                coach.teamName,
                                coach.position,
                            )
                        }

                        val overviewSquadData = OverviewSquadDataModel(players3,playersRanking,coach)
                        val competitionModel = buildCompetitionModel(
                            this@ClubOverviewFramentViewModel,
                            currentCompetitionId,
                            state
                        )
                        // A null teaser is dropped, leaving the list empty.
                        FeedItemTeaser.create(
                            FeedItemTeaser.Type.TEAM_SQUAD,
                            OverviewSquadDataModelWrapper(
                                currentCompetitionId,
                                state.team.teamId,
                                overviewSquadData,
                                competitionModel
                            )
                        )?.let(squadTeasers::add)
                    }

                    squadTeasers
                } catch (e: Exception) {
                    Timber.e(e)
                    squadTeasers
                }
            }
        }

        suspend fun getFormGuide(): ArrayList<FeedItemTeaser> {
            return withContext(Dispatchers.IO) {
                // Unlike the other steps, the form guide has no try/catch. A failure here reaches
                // the launch block's catch and turns the whole screen into Error.
                val clubCompetitionStructureQuery = competitionStructureRepository.getCompetitionStructure(
                    state.allowedThemeCompetitionId
                )
                val formGuideTeasers = arrayListOf<FeedItemTeaser>()
                dataCardRepository.getTeamFormGuide(
                    teamId = state.team.teamId,
                    competitionId = state.allowedThemeCompetitionId,
                    language = clubCompetitionStructureQuery.language,
                    season = clubCompetitionStructureQuery.season,
                    windowSizes = 5
                )?.let {
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.TEAM_FORM_GUIDE,
                        ClubFormGuideTeaser(it)
                    )
                }?.let(formGuideTeasers::add)
                formGuideTeasers
            }
        }

        suspend fun getStatsComponents(context: Context): ArrayList<FeedItemTeaser> {
            val clubStatsTeasers = arrayListOf<FeedItemTeaser>()
            return withContext(Dispatchers.IO) {
                val statsModel = try {
                    val lang = UefaCoreConfiguration.get().languageCode
                    val phases = StatsPhaseDataModel.asList(context.resources)
                    val languageIds = ClubStatisticsGroupingHelper.getStatTypes()
                    val players = ClubStatsService.loadTeamStatistics(
                        context = context,
                        competitionIds = listOf(currentCompetitionId),
                        phases = phases,
                        language = lang,
                        teamId = state.team.teamId,
                        languageIds = languageIds,
                    )
                    // A null response yields no stats teasers.
                    val response = awaitInScope(players, this)
                    val loadedStats: ApiResponse<Map<String, List<ClubPhaseStatistics>>> =
                        response ?: return@withContext clubStatsTeasers

                    if (loadedStats is ApiResponse.Success) {
                        val allClubStats = loadedStats.data
                        // Stats are keyed by competition id. Only the competition whose squad was
                        // loaded is used.
                        val stats =
                            allClubStats[currentCompetitionId] ?: return@withContext clubStatsTeasers
                        val tournamentStats = stats.firstOrNull { it.phase.phase == StatsCompetitionPhase.TOURNAMENT }
                        val qualifyingStats = stats.firstOrNull { it.phase.phase == StatsCompetitionPhase.QUALIFYING }
                        // Qualifying is used when the tournament phase has no team statistics
                        val phaseStats = (if (tournamentStats?.teamStats != null) tournamentStats else qualifyingStats)
                            ?: return@withContext clubStatsTeasers
                        val completeStats = ClubStatisticsGroupingHelper.buildGroupedStats(phaseStats)
                        statsCreator.createClubStats(
                            completeStats,
                            theme.panenkaTheme,
                            state.team.competitionId ?: theme.competitionId,
                            contextStringsHelper
                        )
                    } else
                        return@withContext clubStatsTeasers
                } catch (e: Exception) {
                    Timber.e(e)
                    return@withContext clubStatsTeasers
                }

                //build teasers
                statsModel.keyStats?.let { stats ->
                    try {
                        // If the key stats teaser fails, the method returns early and the
                        // goalscorers teaser is skipped as well.
                        FeedItemTeaser.create(
                            FeedItemTeaser.Type.OVERVIEW_STATS,
                            OverviewStatsTeaser(
                                stats,
                                buildCompetitionModel(
                                    this@ClubOverviewFramentViewModel,
                                    currentCompetitionId,
                                    state
                                )
                            ).also { it.competitionId = currentCompetitionId }
                        )?.let(clubStatsTeasers::add)
                    } catch (e: Exception) {
                        Timber.e(e)
                        return@withContext clubStatsTeasers
                    }
                }

                statsModel.goalScorersStats?.let { stats ->
                    try {
                        // Goalscorers are added only with non-empty data. A failure here is
                        // logged, and the key stats teaser is kept.
                        if (stats.data?.isNotEmpty() == true) {
                            FeedItemTeaser.create(
                                FeedItemTeaser.Type.OVERVIEW_STATS,
                                GoalscorersStatsTeaser(
                                    stats,
                                    buildCompetitionModel(
                                        this@ClubOverviewFramentViewModel,
                                        currentCompetitionId,
                                        state
                                    )
                                ).also { it.competitionId = currentCompetitionId }
                            )?.let(clubStatsTeasers::add)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                clubStatsTeasers
            }
        }

        // The catch also receives cancellation, since CancellationException is an Exception.
        // invokeOnCompletion likewise gets it when viewModelScope is cleared, so both paths set
        // Error.
        viewModelScope.launch {
            try {
                // The steps run one after another, not in parallel. Their results are joined in
                // this order: matches, squad, form guide, then stats. Stats come last because they
                // depend on currentCompetitionId, which the squad step sets.
                val matches = getMatches(getApplication<Application>())
                val list = matches + getSquadAndRanking() + getFormGuide()
                val context: Application = getApplication()
                stateLiveData.value = ClubOverviewFramentState.Success(list + getStatsComponents(context))
            } catch (e: Exception) {
                Timber.e(e)
                onError()
            }
        }.invokeOnCompletion { error ->
            error?.let { onError() }
        }
    }
}
