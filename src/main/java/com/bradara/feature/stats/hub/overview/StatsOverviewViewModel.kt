package com.bradara.feature.stats.hub.overview

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.feature.stats.player.StatsPlayerMapper
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class StatsOverviewViewModel @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val teamMapper: StatsTeamMapper,
    private val competitionStatsRepository: CompetitionStatsRepository,
    private val playerMapper: StatsPlayerMapper,
    private val statsOverviewGroupProvider: StatsOverviewGroupProvider,
    private val remoteSettings: RSRepository
) : StatsPageViewModel() {

    /**
     * Never reassigned, so isCarouselEnabled always returns true.
     */
    private val enabled = true

    /**
     * No replay or buffer: with no collector a tap is dropped, otherwise emit suspends until every
     * collector has taken it.
     */
    internal val mutableCtaClicks = MutableSharedFlow<Stats.Type>()
    val ctaClicks: SharedFlow<Stats.Type> = mutableCtaClicks

    /**
     * Uses the first listed gender; first() throws when the list is empty.
     */
    override fun fetchGender(competitionId: String) =
        remoteSettings.getCompetition(competitionId).gender.first()

    override fun isCarouselEnabled(): Boolean = enabled

    override suspend fun fetchStatistics(
        competitionId: String,
        model: CompetitionPhaseModel,
        language: String
    ): List<StatsCarouselItemData> {
        // An empty settings list still sends both requests, each with an empty stats-key set.
        val (teamStatsGroupTitle, teamStatsSettings) = statsOverviewGroupProvider.getTeamStatsGroup(competitionId)
        val (playerStatsGroupTitle, playerStatsSettings) = statsOverviewGroupProvider.getPlayerStatsGroup(competitionId)

        // Both requests are started in the injected scope and awaited together.
        val teamStats = coroutineScope.async {
            val stats = competitionStatsRepository.getTeamStats(
                competitionId,
                listOf(StatsRequestOptionalField.TEAM),
                model.name,
                language,
                teamStatsSettings.map { it.statsKey }.toSet()
            )
            with(teamMapper) {
                StatsCarouselItemData(
                    statCategoryGroupTitle = teamStatsGroupTitle,
                    statsCardData = mapCategories(competitionId, teamStatsSettings, stats, 5),
                    type = Stats.Type.TEAMS,
                    clickListener = StatsTypeClickHandler(this@StatsOverviewViewModel),
                    swipeLabel = "Swipe carousel - Top Performing Teams"
                )
            }
        }

        val playerStats = coroutineScope.async {

            // Player stats use a parameter object, while team stats are passed positionally.
            val stats = StatsRequestParams.Player(
                competitionId = competitionId,
                requestFields = listOf(
                    StatsRequestOptionalField.TEAM,
                    StatsRequestOptionalField.PLAYER,
                ),
                competitionPhaseModel = model,
                contentLanguage = language,
                statsKeys = playerStatsSettings.map { it.statsKey }.toSet()
            ).run {
                competitionStatsRepository.getPlayerStats(this)
            }
            with(playerMapper) {
                StatsCarouselItemData(
                    statCategoryGroupTitle = playerStatsGroupTitle,
                    statsCardData = buildCards(competitionId, playerStatsSettings, stats, 5),
                    type = Stats.Type.PLAYERS,
                    clickListener = StatsTypeClickHandler(this@StatsOverviewViewModel),
                    swipeLabel = "Swipe carousel - Top Performing Players"
                )
            }
        }

        // Results keep list order: the team carousel, then the players one. awaitAll rethrows the
        // first failure. The requests run in the injected scope, so cancelling this call stops
        // only the wait.
        return with(listOf(teamStats, playerStats)) { awaitAll() }
    }
}
