/*
 * Builds the statistics shown on a team detail screen, grouped by competition and then by phase.
 * loadTeamStats reads remote settings to choose the competitions that match the selected
 * competition's theme, then passes their ids to loadTeamStatistics. That function runs one
 * coroutine per competition on Dispatchers.IO. Within each competition, every phase requests team
 * statistics and a player ranking concurrently and combines them into a ClubPhaseStatistics.
 * loadTeamStats then narrows each competition's phases using its remote content, and drops phases
 * with no team stats and competitions left with no phases.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import android.content.Context
import android.content.res.Resources
import com.bradara.android.core.component.data.statistics.TeamStatisticDataModelImpl
import com.bradara.android.core.component.data.statistics.TeamStatsDataModelImpl
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.joinListToString
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.PlayerStatsDataModelImpl
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.TeamStatsDataModel
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsGroupingHelper
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own, so one instance can serve overlapping loads; resources is
 * used only to build the phase list and the player models.
 */
class StatsDataService(
    val rsRepository: RSRepository,
    val resources: Resources,
    val competitionSwitcher: CompetitionSwitcher,
    val competitionStatsRepository: CompetitionStatsRepository,
) {
    /** The graph binds no Resources: they are the application's. */
    @Inject constructor(
        rsRepository: RSRepository,
        @ApplicationContext context: Context,
        competitionSwitcher: CompetitionSwitcher,
        competitionStatsRepository: CompetitionStatsRepository,
    ) : this(rsRepository, context.resources, competitionSwitcher, competitionStatsRepository)

    /**
     * The result is keyed by competition id, and an empty id list gives an empty map. If an id
     * appears twice, toMap keeps the later pair. Because the children run inside withContext, a
     * failure in any competition cancels the others and the exception reaches the caller through
     * awaitAll.
     */
    suspend fun loadTeamStatistics(
        competitionIds: List<String>,
        phases: List<StatsPhaseDataModel>,
        seasonId: String,
        teamId: String,
        statsTypes: ArrayList<Type>,
    ): Map<String, List<ClubPhaseStatistics>> =
        withContext(Dispatchers.IO) {
            // Iterate over all filtered competitions in parallel
            competitionIds.map { competitionId ->
                // For each competition separately load phase data
                async {
                    // Returns a Pair so that awaitAll().toMap() can build the map directly.
                    loadCompetitionStats(
                        competitionId,
                        phases,
                        seasonId,
                        teamId,
                        statsTypes,
                    )
                }
            }.awaitAll().toMap() // Wait for all competitions to finish
        }

    /**
     * Loads stats for each phase within an individual competition.
     *
     * @return A pair containing the competition ID and a list of [ClubPhaseStatistics] for each phase
     */
    private suspend fun loadCompetitionStats(
        competitionId: String,
        phases: List<StatsPhaseDataModel>,
        seasonId: String,
        teamId: String,
        statsTypes: List<Type>,
    ): Pair<String, List<ClubPhaseStatistics>> =
        withContext(Dispatchers.IO) {
            // For the given competition, iterate over each phase
            val statisticsPerPhase =
                phases
                    .map { phase ->
                        // For each phase, load the players and teams data in parallel
                        val statistics =
                            async {
                                loadTeamStatisticsForPhase(
                                    phase,
                                    competitionId,
                                    seasonId,
                                    teamId,
                                    statsTypes,
                                )
                            }
                        // Both requests start before either is awaited, so they overlap. Each map
                        // iteration still awaits before moving to the next phase, so the phases of
                        // one competition load one after another, not in parallel.
                        val providers =
                            async {
                                loadPlayerRanking(
                                    phase,
                                    competitionId,
                                    seasonId,
                                    teamId,
                                )
                            }

                        // Combine players and teams data into a ClubPhaseStatistics object
                        ClubPhaseStatistics(
                            phase,
                            statistics.await(),
                            providers.await(),
                        )
                    }
            // statisticsPerPhase keeps the same order as the phases argument.
            Pair(
                competitionId,
                statisticsPerPhase,
            ) // Return the phase statistics for this competition
        }

    /**
     * Loads team statistics for a given club.
     *
     * @return The first [TeamStatsDataModel] loaded for the given club in this phase, or null if none was loaded
     */
    private suspend fun loadTeamStatisticsForPhase(
        phase: StatsPhaseDataModel,
        competitionId: String,
        seasonId: String,
        teamId: String,
        statsTypes: List<Type>,
    ): TeamStatsDataModel? {
        val optionalFields =
            listOf(
                StatsRequestOptionalField.AVERAGE,
            )

        // This shadows the parameter, so from here on phase is the name string that is sent as the
        // request's phase.
        val phase = phase.phase.name
        // The single team id is passed as the statistics argument, while the requested stat names
        // go in fields.
        val teams = setOf(teamId)
        // Converting to a Set drops duplicate type names before the request.
        val types = statsTypes.map { it.name }.toSet()

        // A null response gives null. Otherwise every returned entry is converted, but only the
        // first is kept, so an empty list also gives null.
        return competitionStatsRepository.loadTeamStatistics(
            competitionId,
            optionalFields,
            seasonYear = seasonId,
            phase = phase,
            fields = types,
            statistics = teams,
        )?.map { rawTeamStat ->
            val team = TeamDataModelImpl.fromTeam(rawTeamStat.team, null, null)

            TeamStatsDataModelImpl(
                team = team,
                statistics =
                    ArrayList(rawTeamStat.statistics.mapNotNull {
                        val type =
                            try {
                                // Type.valueOf throws IllegalArgumentException for a name the enum
                                // lacks. That entry then becomes null and mapNotNull skips it, so
                                // unsupported stats never reach the model.
                                Type.valueOf(it.type)
                            } catch (_: IllegalArgumentException) {
                                null
                                // If statistic is not supported in Type, we can't use it.
                            } ?: return@mapNotNull null

                        // The second let is not a safe call, so getLocalized also runs when there
                        // are no translations and receives null. orEmpty below turns a null
                        // description into an empty display name.
                        val description =
                            it.translations?.name
                                ?.let { translations ->
                                    Validator.buildValidEnumMap(translations, Language::class.java)
                                }.let { translations ->
                                    LanguageHelper.getLocalized(translations)
                                }

                        TeamStatisticDataModelImpl(
                            type = type,
                            value = it.value,
                            displayName = description.orEmpty(),
                            seasonAvgValue = it.seasonAverage?.value?.toDoubleOrNull(),
                            matchAvgValue = it.averagePerMatch?.team?.toDoubleOrNull(),
                        )
                    }),
            )
        }
            ?.firstOrNull()
    }

    /**
     * Requests up to 100 of this team's players for one competition and phase, ranked by goals in
     * descending order. It returns null when the repository returns null.
     */
    private suspend fun loadPlayerRanking(
        phase: StatsPhaseDataModel,
        competitionId: String,
        seasonId: String,
        teamId: String,
    ): List<PlayerStatsDataModel>? {
        // The repository takes the competition as an array and the optional fields as one joined
        // string, so both are adapted here.
        return competitionStatsRepository
            .loadPlayerRanking(
                competitionId = arrayOf(competitionId),
                limit = 100,
                optionalFields = listOf(StatsRequestOptionalField.PLAYER).joinListToString(),
                order = Order.DESC,
                phase = phase.phase.name,
                teamId = teamId,
                stats = setOf("goals"),
                seasonYear = seasonId,
            )?.map { rawPlayerStat ->
                PlayerStatsDataModelImpl.fromPlayerStatistic(resources, rawPlayerStat)
            }
    }

    /**
     * The shown body always returns a non-null map, which may be empty.
     */
    suspend fun loadTeamStats(data: Team): Map<String, List<ClubPhaseStatistics>>? {
        // theme is null when there is no TEAM_DETAIL content for the selected competition.
        val theme =
            rsRepository.getContent(
                type = CoreContent.Type.TEAM_DETAIL,
                competitionId = competitionSwitcher.getSelectedCompetition().competitionId,
            )?.allowedTheme

        // Load the competitions configured for the theme of the selected competition
        val competitions =
            rsRepository.getCompetitionsByType(
                type = CoreContent.Type.TEAM_DETAIL,
                competitionCode =
                    rsRepository.localDataSource.getCachedCompetitions().find {
                        // The id of the cached competition whose code equals the theme is passed
                        // as competitionCode. If none matches, or theme is null, null is passed
                        // instead.
                        it.competitionCode == theme
                    }?.competitionId,
            )

        // The same phase list is requested for every competition.
        val phases = StatsPhaseDataModel.asList(resources)

        // Ids that are null are dropped, and the season is always the literal "current".
        return loadTeamStatistics(
            // A competition without an id has no stats to load.
            competitionIds = competitions.mapNotNull { it.competitionId },
            phases = phases,
            seasonId = "current",
            teamId = data.id,
            statsTypes = StatsClubStatsGroupingHelper.getAllStatTypes(),
        ).mapValues {
            // This runs once per competition after all loading has finished. The calls are
            // sequential, not concurrent.
            val content =
                rsRepository.getContent2(
                    type = CoreContent.Type.TEAM_DETAIL,
                    competitionId = it.key,
                )

            // When the content lists phasesAsCompetitions, only phases whose name is in that list
            // are kept. If the content or the list is null, every phase is kept unchanged.
            content?.phasesAsCompetitions?.let { phases ->
                it.value.filter { clubPhaseStatistics ->
                    phases.contains(clubPhaseStatistics.phase.phase.name)
                }
            } ?: it.value
        }.mapValues {
            // A phase with a player ranking but no team stats is removed here. Any competition
            // left with no phases is then removed by the filter that follows.
            it.value.filter { it.stats != null }
        }.filter { it.value.isNotEmpty() } // Remove any competitions/phases with no data
    }
}
