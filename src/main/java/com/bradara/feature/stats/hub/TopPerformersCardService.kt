/*
 * Builds the top players and top teams carousels for a competition's stats hub. Each load method
 * first asks StatsOverviewGroupProvider for a group title and its categories. It then requests
 * rankings for those categories' statsKey values from CompetitionStatsRepository. The categories
 * and results go to the matching mapper with the shared limit, and the resulting items are wrapped
 * in a StatsCarouselItemData. The class holds only its injected dependencies, so the two methods
 * share no state and may be called in any order.
 */
package com.bradara.feature.stats.hub

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.feature.stats.hub.overview.StatsOverviewGroupProvider
import com.bradara.feature.stats.player.StatsPlayerMapper
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import javax.inject.Inject

/**
 * Builds the top players and top teams carousels of the stats hub.
 */
class TopPerformersCardService @Inject constructor(
    private val teamMapper: StatsTeamMapper,
    private val competitionStatsRepository: CompetitionStatsRepository,
    private val playerMapper: StatsPlayerMapper,
    private val statsOverviewGroupProvider: StatsOverviewGroupProvider
) {

    /**
     * Loads the top players carousel.
     *
     * @param competitionId
     * @param phaseModel
     * @param year
     * @return the players carousel
     */
    suspend fun loadPlayersStats(
        competitionId: String,
        phaseModel: CompetitionPhaseModel,
        year: String
    ): StatsCarouselItemData {
        // The group's title becomes the carousel name, and its categories decide both which stats
        // are requested and how the cards are built.
        val (title,categories) = statsOverviewGroupProvider.getPlayerStatsGroup(competitionId)
        // Optional fields are sent as enum names here, while the team request passes the enum
        // values themselves; stat keys are collected into a set, so a key shared by two categories
        // is requested once.
        val playerStatsParams = StatsRequestParams.Player(
            competitionId = competitionId,
            optionalFields = listOf(StatsRequestOptionalField.TEAM, StatsRequestOptionalField.PLAYER).map { it.name },
            phase = phaseModel,
            seasonYear = year,
            stats = categories.map { it.statsKey }.toSet()
        )
        // Suspends until the repository returns the ranking, so the mapper always works on a
        // completed result.
        val playerStats = competitionStatsRepository.loadPlayerRankingForPlayer(playerStatsParams)
        val statsItems = playerMapper.buildCards(
            competitionId,
            categories,
            playerStats,
            STATS_LOADING_LIMIT
        )

        return StatsCarouselItemData(
            groupName = title,
            items = statsItems,
            type = Stats.Type.PLAYERS,
            trackingActionValue = "Swipe carousel - Players stats",
            onCarouselCtaClick = { }
        )
    }

    /**
     * Loads the top teams carousel.
     *
     * @param competitionId
     * @param phaseModel
     * @param year
     * @return the teams carousel
     */
    suspend fun loadTeamsStats(
        competitionId: String,
        phaseModel: CompetitionPhaseModel,
        year: String
    ): StatsCarouselItemData {
        val (title, categories) = statsOverviewGroupProvider.getTeamStatsGroup(competitionId)
        // Teams ask only for the TEAM field, whereas the player request also asks for PLAYER.
        val teamOptionalFields = listOf(StatsRequestOptionalField.TEAM)
        // This call takes plain arguments instead of a params object, so the phase is passed by
        // its name rather than as the model.
        val teamStats = competitionStatsRepository.loadTeamRankingLeader(
            competitionId = competitionId,
            optionalFields = teamOptionalFields,
            phase = phaseModel.name,
            seasonYear = year,
            fields = categories.map { it.statsKey }.toSet()
        )
        val statsItems = teamMapper.mapCategories(
            competitionId,
            categories,
            teamStats,
            STATS_LOADING_LIMIT
        )
        return StatsCarouselItemData(
            groupName = title,
            items = statsItems,
            type = Stats.Type.TEAMS,
            trackingActionValue = "Swipe carousel - Teans stats",
            onCarouselCtaClick = { }
        )
    }

    companion object {
        /**
         * The same limit is handed to both mappers, so changing it affects the players and teams
         * carousels alike.
         */
        private const val STATS_LOADING_LIMIT: Int = 3

    }
}
