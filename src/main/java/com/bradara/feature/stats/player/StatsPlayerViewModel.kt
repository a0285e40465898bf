/*
 * Player statistics page: reads the competition's player stats groups and loads each group's
 * rankings in parallel on the IO dispatcher. Each group becomes one carousel item whose cards hold
 * at most five players. Results keep the groups' order, because awaitAll returns values in the
 * order the deferreds were added. If any group's load or mapping fails, awaitAll throws and no
 * item is returned.
 */
package com.bradara.feature.stats.player

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.StatsRequestParams
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@HiltViewModel
class StatsPlayerViewModel @Inject constructor(
    val coroutineScope: CoroutineScope,
    val competitionStatsRepository: CompetitionStatsRepository,
    val mapper: StatsPlayerMapper,
    val groupProvider: StatsPlayerGroupProvider,
    val remoteSettings: RSRepository
) : StatsPageViewModel() {

    override fun isCarouselEnabled() = false

    /**
     * The competition's first configured gender.
     */
    override suspend fun fetchGender(competitionId: String): Gender =
        remoteSettings.getCompetition(competitionId).gender.first()

    /**
     * Each group sends one request with only its own stat keys. phaseId goes in as the season
     * year.
     */
    override suspend fun fetchStatistics(
        competitionId: String,
        searchStageModel: CompetitionPhaseModel,
        phaseId: String
    ): List<StatsCarouselItemData> =
        buildList {
            // map is used only to add a deferred per group to the list being built.
            groupProvider.getStatsGroupsByRs(competitionId).map { statsGroup ->
                val params = StatsRequestParams.Player(
                    competitionId = competitionId,
                    optionalFields = listOf(
                        StatsRequestOptionalField.TEAM,
                        StatsRequestOptionalField.PLAYER
                    ).map { it.name },
                    phase = searchStageModel,
                    seasonYear = phaseId,
                    stats = statsGroup.categories.map {
                        // Collected into a set, so a key listed twice in a group is requested
                        // once.
                        it.statsKey
                    }.toSet()
                )
                add(
                    coroutineScope.async(context = Dispatchers.IO) {
                        // The tracking value uses the group's tracking name, which is its English
                        // name when one exists.
                        StatsCarouselItemData(
                            groupName = ComposeStringBuilder(statsGroup.groupName),
                            items = mapper.buildCards(
                                competitionId = competitionId,
                                categories = statsGroup.categories,
                                items = competitionStatsRepository.loadPlayerRankingForPlayer(params),
                                limit = 5
                            ),
                            type = Stats.Type.PLAYERS,
                            trackingActionValue = "Swipe carousel - ${statsGroup.trackingGroupName}",
                        )
                    }
                )
            }
        }.awaitAll()
}
