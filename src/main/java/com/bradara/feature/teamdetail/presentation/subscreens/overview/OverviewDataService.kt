/*
 * Assembles the teasers for a team's overview tab from remote settings, the match list, squad
 * data, player rankings, the form guide and team statistics. getOverviewData builds each section
 * in its own list. It calls processSquadAndRanking, which calls loadPlayerRanking, for the squad
 * card, and switches to Dispatchers.IO for the form guide and statistics loads. The sections are
 * joined in a fixed order: statistics, moments, form guide, squad, match header and card, then
 * stories. The result is wrapped in OverviewTabInitialData. A null squadData drops the squad and
 * statistics sections but leaves the others.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview

import android.app.Application
import com.torsano.Storyteller
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModel
import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModelWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.model.ClubFormGuideTeaser
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.storyteller.tracking.StorytellerTracker
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewMatchHeaderTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewMomentsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.OverviewStoriesTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.overview.model.GoalscorersStatsTeaser
import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadTabInitialData
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper
import com.bradara.features.datacard.data.DataCardRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Dependencies are injected; statsDataService supplies per-phase team statistics, while the other
 * repositories and helpers are used directly by the methods below.
 */
class OverviewDataService @Inject constructor(
    val application: Application,
    val rsRepository: RSRepository,
    val playerRankingRepository: PlayerRankingRepository,
    val competitionStructureRepository: CompetitionStructureRepository,
    val dataCardRepository: DataCardRepository,
    val statsClubStatsCreator: StatsClubStatsCreator,
    val contextHelper: ContextStringsHelper,
    val linkNavigationHandler: LinkNavigationHandler,
    private val statsDataService: StatsDataService
) {

    /**
     * relevantCompetitionId drives only the form guide load, and competitionId is only the
     * fallback when the team has no competition id of its own; the squad and statistics sections
     * use squadData.activeCompetitionId instead.
     */
    internal suspend fun getOverviewData(
        relevantCompetitionId: String,
        team: Team,
        squadData: SquadTabInitialData?,
        matchWrappers: List<MatchWrapper>,
        teamTheme: CompetitionTheme,
        competitionId: String,
        hasMoments: Boolean,
        playerAvatarPlaceholder: Int
    ): OverviewTabInitialData {
        val teamId = team.id
        val teamCompetitionId = team.competitionId ?: competitionId

        val stories = mutableListOf<FeedItemTeaser>()
        val storyContent = rsRepository.getContent(CoreContent.Type.STORYTELLER_STORIES, teamCompetitionId)
        // Both remote-settings flags must be true; null content or a null or false flag leaves
        // stories empty and does not touch Storyteller.
        if (storyContent?.enabled == true && storyContent.storiesInTeamDetailsEnabled == true) {
            FeedItemTeaser.create(
                FeedItemTeaser.Type.CLUB_DETAILS_STORIES,
                OverviewStoriesTeaser(teamCompetitionId, teamId)
            )?.let {
                stories.add(0, it)
            }

            // Sets the Storyteller delegate so story events are tracked as team events for this
            // competition; this runs on every call that has stories enabled.
            Storyteller.setStorytellerDelegate(
                StorytellerTracker(
                    StorytellerTracker.Type.TEAM,
                    rsRepository.getCompetition(teamCompetitionId),
                    linkNavigationHandler
                )
            )
        }

        // First and last are taken in list order, so these are the nearest future and most recent
        // past match only when matchWrappers is sorted by date; live matches are excluded here and
        // surface only through liveMatch.
        val nextMatch = matchWrappers.firstOrNull {
            it.matchDate.after(Date()) && it.status != MatchStatusModel.LIVE
        }

        val lastMatch = matchWrappers.lastOrNull {
            it.matchDate.before(Date()) && it.status != MatchStatusModel.LIVE
        }

        val liveMatch = matchWrappers.firstOrNull { it.status == MatchStatusModel.LIVE }
        val matches = mutableListOf<FeedItemTeaser>()
        if (matchWrappers.isNotEmpty()) {
            // At most one match is shown, as a header followed by a card, chosen by priority: live
            // match, then a recent last match, then the next match; if no branch applies, matches
            // stays empty.
            when {
                // show live header and card if available
                liveMatch != null -> {
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.MATCH_INFO_HEADER,
                        OverviewMatchHeaderTeaser(
                            ComposeStringBuilder(R.string.core_lib_club_overview_match_header_live),
                            liveMatch
                        )
                    ).let {
                        matches.add(it!!)
                    }

                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.MATCH,
                        liveMatch
                    ).let {
                        matches.add(it!!)
                    }
                }
                // show last game header and card if less than 1 day has passed since the match date or if there is no future match
                lastMatch != null && (Date().time - lastMatch.matchDate.time < 24 * 60 * 60 * 1000 || nextMatch == null) -> {
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.MATCH_INFO_HEADER,
                        OverviewMatchHeaderTeaser(
                            ComposeStringBuilder(R.string.core_lib_club_overview_match_header_last_match),
                            lastMatch
                        )
                    ).let {
                        matches.add(it!!)
                    }

                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.MATCH,
                        lastMatch
                    ).let {
                        matches.add(it!!)
                    }
                }
                // show future game header and card
                nextMatch != null -> {
                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.MATCH_INFO_HEADER,
                        OverviewMatchHeaderTeaser(
                            ComposeStringBuilder(R.string.core_lib_club_overview_match_header_next_match),
                            nextMatch
                        )
                    ).let {
                        matches.add(it!!)
                    }

                    FeedItemTeaser.create(
                        FeedItemTeaser.Type.MATCH,
                        nextMatch
                    ).let {
                        matches.add(it!!)
                    }
                }
            }
        }

        // Holds the squad card (at most one item), followed by the match items and then the
        // stories.
        val topScorers = processSquadAndRanking(team, squadData) + (matches + stories)
        // Collects the form guide teaser, if there is one.
        val moms = mutableListOf<FeedItemTeaser>()

        // The structure model of relevantCompetitionId supplies the season year and phase for the
        // form guide request; a null form guide adds nothing.
        withContext(Dispatchers.IO) {
            val formGuide = competitionStructureRepository
                .getStructureModel(relevantCompetitionId)
                .let { compStruct ->
                    dataCardRepository.loadTeamFormGuide(
                        7,
                        teamId,
                        relevantCompetitionId,
                        compStruct.seasonYear,
                        compStruct.phase
                    )

                }
            if (formGuide != null) {
                FeedItemTeaser.create(
                    FeedItemTeaser.Type.TEAM_FORM_GUIDE,
                    ClubFormGuideTeaser(formGuide)
                )?.let {
                    moms.add(it)
                }
            }
        }

        val everything = moms + topScorers
        val moments = mutableListOf<FeedItemTeaser>()
        if (hasMoments) {
            FeedItemTeaser.create(
                FeedItemTeaser.Type.CLUB_DETAILS_MOMENTS,
                OverviewMomentsTeaser(teamId)
            )?.let {
                moments.add(0, it)
            }
        }
        // Moments go ahead of the form guide, squad, matches and stories.
        val withMoments = moments + everything
        val stats = withContext(Dispatchers.IO) {
            val statsWithTopScorer = mutableListOf<FeedItemTeaser>()
            // Without squad data there is no active competition to query, so the statistics
            // section is empty.
            if (squadData == null) {
                return@withContext statsWithTopScorer
            }
            try {
                // Shadows the competitionId parameter; statistics use the squad's active
                // competition.
                val competitionId = squadData.activeCompetitionId
                val seasonYear = SeasonProvider.getSeasonYear(competitionId)
                val statsPhases = StatsPhaseDataModel.asList(application.resources)
                val statTypes = StatsClubStatsGroupingHelper.getAllStatTypes()

                // Statistics are requested for this single competition and read back from the
                // returned map by its id; a null result or a missing key gives an empty list.
                val statsData = statsDataService.loadTeamStatistics(listOf(competitionId), statsPhases, seasonYear, team.id, statTypes)
                    ?.get(competitionId) ?: emptyList()

                // tournament statistics are used when present, otherwise the qualifying ones
                val rel = statsData.firstOrNull { it.phase.phase == StatsCompetitionPhase.TOURNAMENT }
                    ?.takeIf { it.stats != null }
                    ?: statsData.firstOrNull { it.phase.phase == StatsCompetitionPhase.QUALIFYING }

                // With neither a tournament phase that has stats nor a qualifying phase, nothing
                // is added.
                if(rel != null) {
                    val statistics = StatsClubStatsGroupingHelper.groupStatistics(rel)
                    // The team's own competition id takes precedence over the theme's context
                    // competition id.
                    val clubStats = statsClubStatsCreator.createClubStats(statistics, teamTheme.theme, team.competitionId ?: teamTheme.themeContextCompetitionId, contextHelper)
                    val topScorer = clubStats.goalScorers
                    val reports = clubStats.keyStats
                    // The key stats teaser is added before the goalscorers teaser; both use the
                    // OVERVIEW_STATS type and get the active competition id assigned after
                    // construction.
                    if (reports != null) {

                        val overviewStatsTeaser = OverviewStatsTeaser(reports, squadData.competitionModel).apply {
                            this.competitionId = competitionId
                        }

                        FeedItemTeaser.create(
                            FeedItemTeaser.Type.OVERVIEW_STATS,
                            overviewStatsTeaser
                        )?.let {
                            statsWithTopScorer.add(it)
                        }
                    }
                    // Goalscorers are shown only when the list has at least one entry.
                    if (topScorer != null && topScorer.data.isNotEmpty()) {
                        val goalscorersTeaser =
                            GoalscorersStatsTeaser(topScorer, squadData.competitionModel).apply {
                                this.competitionId = competitionId
                            }

                        FeedItemTeaser.create(
                            FeedItemTeaser.Type.OVERVIEW_STATS,
                            goalscorersTeaser
                        )?.let {
                            statsWithTopScorer.add(it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged and the teasers added before it are still returned, so a
                // key stats teaser survives a failure in the goalscorers step.
                Timber.e(e)
            }
            statsWithTopScorer
        }

        // The list is copied into an ArrayList for OverviewTabInitialData; the placeholder and
        // theme pass through unchanged.
        return OverviewTabInitialData(
            ArrayList(stats + withMoments),
            playerAvatarPlaceholder,
            teamTheme
        )
    }

    /**
     * Loads the team's ranking on Dispatchers.IO and turns any exception into an empty list.
     * Without an active season, the season year is an empty string.
     */
    suspend fun loadPlayerRanking(team: Team, competitionId: String): List<PlayerRanking> =
        try {
            withContext(Dispatchers.IO) {
                val season = SeasonProvider.getActiveSeason(application, competitionId)
                val seasonYear = season?.seasonYear ?: ""
                val content = rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, competitionId)
                // The remote-settings group code takes precedence over the competition's own code;
                // with neither there is no ranking to ask for.
                val competitionGroupCode = content?.competitionGroup
                    ?: rsRepository.getCompetition(competitionId).competitionCode
                    ?: return@withContext emptyList()
                // The ranking is requested by group code and season year rather than by
                // competition id, with a fixed final argument of 50.
                playerRankingRepository.loadRankingForTeam2(
                    competitionGroupCode,
                    seasonYear,
                    team.id,
                    50
                )
            }
        } catch (_: Exception) {
            emptyList()
        }

    /**
     * Builds the squad card from every player in the squad's position groups, the ranked subset of
     * them and the main coach if present. Returns an empty list for null squadData; otherwise it
     * returns one item, or none if FeedItemTeaser.create gives null.
     */
    suspend fun processSquadAndRanking(
        team: Team,
        squadData: SquadTabInitialData?
    ): MutableList<FeedItemTeaser> {
        val items = mutableListOf<FeedItemTeaser>()
        if(squadData == null) {
            return items
        }

        val competitionId = squadData.activeCompetitionId
        // A ranking failure arrives here as an empty list, so topRanked is empty but the squad
        // card is still built.
        val rankings = loadPlayerRanking(team, competitionId)
        val teamSquad = squadData.teamSquadDataModel
        // Only FieldPositionGroupDataModel entries contribute players; any other entries in squad
        // are skipped.
        val players = teamSquad.squad.filterIsInstance<FieldPositionGroupDataModel>().flatMap { it.players }.map {
            OverviewSquadDataModel.Player(
                it.id,
                it.fieldPositionName,
                it.countryName,
                it.countryCode,
                it.imageUrl,
                it.name,
                it.jerseyNumber
            )
        }
        // The squad's players that the ranking names, in ranking order.
        val topRanked = rankings.mapNotNull { ranking -> players.firstOrNull { it.id == ranking.player.id } }
        // A squad without a main coach gives a null coach.
        val coach = teamSquad.mainCoach?.let {
            OverviewSquadDataModel.Coach(
                it.name(),
                it.imageUrl(),
                it.roleDisplayName()
            )
        }
        // Example for topRanked: a ranking of A, X, B, where X is not in the squad, gives [A, B];
        // a player ranked twice appears twice.
        val teamSquadDataModel =
            OverviewSquadDataModel(ArrayList(players), ArrayList(topRanked), coach)
        val squadItem = FeedItemTeaser.create(
            FeedItemTeaser.Type.TEAM_SQUAD,
            OverviewSquadDataModelWrapper(
                competitionId,
                team.id,
                teamSquadDataModel,
                squadData.competitionModel
            )
        )
        // The list holds the squad card only when FeedItemTeaser.create returned one.
        if (squadItem != null) {
            items.add(squadItem)
        }
        return items
    }
}
