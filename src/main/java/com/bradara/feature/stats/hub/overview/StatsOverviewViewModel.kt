/*
 * Supplies the stats hub overview page with two carousels, top teams and top players, each built
 * from remote-settings categories and one repository call. fetchStatistics first reads both
 * category groups, then runs the team and player loads concurrently in the injected scope. It
 * returns their carousel data in team, then player, order. Carousel CTA taps go to a
 * StatsTypeClickHandler bound to this view model, which emits the tapped type on ctaClicks.
 */
package com.bradara.feature.stats.hub.overview

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Gender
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

    private val enabled = true

    /**
     * Created with no replay or buffer, so an emit suspends until current collectors take it, and
     * a type emitted while nothing collects is dropped. It is internal so StatsTypeClickHandler
     * can emit, while other code only reads ctaClicks.
     */
    internal val mutableCtaClicks = MutableSharedFlow<Stats.Type>()
    val ctaClicks: SharedFlow<Stats.Type> = mutableCtaClicks

    override suspend fun fetchGender(competitionId: String): Gender =
        remoteSettings.getCompetition(competitionId).gender.first()

    override fun isCarouselEnabled(): Boolean = enabled

    override suspend fun fetchStatistics(
        competitionId: String,
        model: CompetitionPhaseModel,
        season: String
    ): List<StatsCarouselItemData> {
        // Settings are read before either load starts because they supply both the requested stat
        // keys and each carousel's categories.
        val (teamStatsGroupTitle, teamStatsSettings) = statsOverviewGroupProvider.getTeamStatsGroup(competitionId)
        val (playerStatsGroupTitle, playerStatsSettings) = statsOverviewGroupProvider.getPlayerStatsGroup(competitionId)

        // Both requests are started in the injected scope and awaited together.
        val teamStats = coroutineScope.async {
            // Only the keys from the team settings are requested, collected into a set so a
            // repeated key is sent once. The phase goes as model.name here, while the player
            // request takes the model itself.
            val stats = competitionStatsRepository.loadTeamRankingLeader(
                competitionId,
                listOf(StatsRequestOptionalField.TEAM),
                season,
                model.name,
                teamStatsSettings.map { it.statsKey }.toSet()
            )
            with(teamMapper) {
                StatsCarouselItemData(
                    groupName = teamStatsGroupTitle,
                    items = mapCategories(competitionId, teamStatsSettings, stats, 5),
                    type = Stats.Type.TEAMS,
                    onCarouselCtaClick = StatsTypeClickHandler(this@StatsOverviewViewModel),
                    trackingActionValue = "Swipe carousel - Top Performing Teams"
                )
            }
        }

        val playerStats = coroutineScope.async {

            // Optional fields are sent by their enum names, TEAM and PLAYER.
            val stats = StatsRequestParams.Player(
                competitionId = competitionId,
                optionalFields = listOf(
                    StatsRequestOptionalField.TEAM,
                    StatsRequestOptionalField.PLAYER,
                ).map { it.name },
                phase = model,
                seasonYear = season,
                stats = playerStatsSettings.map { it.statsKey }.toSet()
            ).run {
                competitionStatsRepository.loadPlayerRankingForPlayer(this)
            }
            with(playerMapper) {
                StatsCarouselItemData(
                    groupName = playerStatsGroupTitle,
                    items = buildCards(competitionId, playerStatsSettings, stats, 5),
                    type = Stats.Type.PLAYERS,
                    onCarouselCtaClick = StatsTypeClickHandler(this@StatsOverviewViewModel),
                    trackingActionValue = "Swipe carousel - Top Performing Players"
                )
            }
        }

        // awaitAll keeps list order, so the team carousel always comes first. It throws as soon as
        // either load fails, so no partial list is returned.
        return with(listOf(teamStats, playerStats)) { awaitAll() }
    }
}
