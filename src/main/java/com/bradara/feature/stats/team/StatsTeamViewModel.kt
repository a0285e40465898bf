/*
 * Supplies the team page of the stats hub by reading the competition's team stats groups from
 * remote settings and loading each group's rankings concurrently. fetchStatistics builds one
 * StatsGroup per configured group and starts one async job per group on the injected scope. Each
 * job asks the repository for leaders of that group's stats keys and lets StatsTeamMapper turn
 * them into cards. All jobs are then awaited in group order. Gender comes from the competition
 * settings, and the carousel is switched off.
 */
package com.bradara.feature.stats.team

import android.annotation.SuppressLint

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsGroup
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import com.bradara.feature.core.remotesettings.api.RSRepository

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class StatsTeamViewModel @Inject constructor(
    private val coroutineScope: CoroutineScope,
    repository: CompetitionStatsRepository,
    private val mapper: StatsTeamMapper,
    private val groupProvider: StatsTeamGroupProvider,
    private val remoteSettings: RSRepository
) : StatsPageViewModel() {

    private val competitionStatsRepository: CompetitionStatsRepository = repository

    /**
     * The competition's first configured gender.
     */
    override suspend fun fetchGender(competitionId: String): Gender {
        // first() throws when there is no gender to take.
        return remoteSettings.getCompetition(competitionId).gender.first()
    }

    override suspend fun fetchStatistics(competitionId: String, model: CompetitionPhaseModel, stageId: String): List<StatsCarouselItemData> {
        val deferredActions = mutableListOf<Deferred<StatsCarouselItemData>>()
        // With no statistics content or no team groups in the settings, no job is started and an
        // empty list is returned.
        groupProvider.remoteSettings.getSettingsById(competitionId).getContentByType(CoreContent.Type.STATISTICS) ?.statsToDisplay?.teamStatsGroups?.let { teamStatsGroups ->
            val statsGroup = teamStatsGroups.map { groupData ->
                val groupName = LanguageHelper.getLocalizedStringMap(groupData.statsGroupName) ?: ""
                val enGroupName =  LanguageHelper.getLocalizedStringMap(groupData.statsGroupName, Language.EN) ?: groupName
                // Each configured stat becomes a category keeping its key, sorting flag and order;
                // the order later sets the sort direction in the mapper.
                val categories =  groupData.stats.map {
                    RSStatsHubConfig.Category(
                        statsKey = it.statsKey,
                        applySorting = it.applySorting,
                        order = it.order,
                    )
                }
                StatsGroup(
                    groupName = groupName,
                    trackingGroupName = enGroupName,
                    categories = categories
                )
            }
            statsGroup.forEach { group ->
                deferredActions.add(coroutineScope.async {
                    val title = ComposeStringBuilder(group.groupName)
                    // One request per group asks only for that group's stats keys, as a set so
                    // duplicates collapse, with team data included; stageId is sent as the season
                    // year and the phase model's name as the phase.
                    val items = competitionStatsRepository.loadTeamRankingLeader(competitionId, listOf(StatsRequestOptionalField.TEAM), seasonYear = stageId, phase = model.name, fields = group.categories.map{
                        it.statsKey
                    }.toSet()).let {
                        // Each card is capped at 5 teams.
                        mapper.mapCategories(competitionId, group.categories, it, 5)
                    }
                    // The tracking value uses the English group name, so a group named Attack
                    // gives "Swipe carousel - Attack".
                    StatsCarouselItemData(title, items, Stats.Type.TEAMS, trackingActionValue = "Swipe carousel - ${group.trackingGroupName}")
                })
            }
        }
        // Results come back in the order the jobs were added, matching the configured group order;
        // if any job fails, the failure is rethrown here.
        return deferredActions.awaitAll()
    }

    override fun isCarouselEnabled(): Boolean {
        // The team page never shows the carousel.
        return false
    }

}
