/*
 * Turns team ranking data into stats cards, one card per configured category that has data.
 * mapCategories looks up each category's rankings by statsKey and hands them to
 * teamStatisticToStatsCardData. That method keeps only teams carrying the statistic, sorts them by
 * value in the category's order with display name as tie-breaker, and gives equal values a shared
 * rank. It then formats each value, builds logo data and trims the list to the limit. A category
 * without rankings, or without any team that has the statistic, yields no card.
 */
package com.bradara.feature.stats.team

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.models.TeamRanking
import com.bradara.feature.stats.common.models.TeamStatistic

import java.text.DecimalFormat

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StatsTeamMapper @Inject constructor(
    rsRepository: RSRepository
) {
    private val remoteSettings: RSRepository = rsRepository

    fun mapCategories(
        competitionId: String,
        categories: List<RSStatsHubConfig.Category>,
        items: List<TeamRanking>,
        limit: Int
    ): ArrayList<StatsCardData> {
        val list = ArrayList<StatsCardData?>()
        for (category in categories) {
            // Only the first ranking whose name equals the category's statsKey is used; no match
            // gives null and so no card for that category.
            val statistics = items.firstOrNull { it.name == category.statsKey }?.rankings
            val statsCardData = statistics?.let { teamStatisticToStatsCardData(
                competitionId = competitionId,
                category = category,
                list = it,
                limit = limit
            ) }
            list.add(statsCardData)
        }
        // Null entries come from categories that produced no card; dropping them keeps the
        // remaining cards in category order.
        return list.filterNotNull().map { it }.toCollection(ArrayList())
    }

    /**
     * Shows at most one decimal and drops a trailing zero, so 3.0 formats as "3" and 1.5 as "1.5";
     * the decimal separator follows the default locale.
     */
    private val decimalFormat = DecimalFormat("0.#")

    internal fun teamStatisticToStatsCardData(
        competitionId: String,
        category: RSStatsHubConfig.Category,
        list: List<TeamStatistic>,
        limit: Int?
    ): StatsCardData? {
        // Statistics of every team are pooled only so the card title can be looked up from any of
        // them.
        val value2 = ArrayList<StatisticModel>()
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            value2.addAll(iterator.next().statistics)
        }
        // The title comes from the first statistic of this type across all teams; when it has no
        // name translations the title is an empty string.
        val nameTranslations = value2.firstOrNull { it.type == category.statsKey }?.translations?.name
        // Teams lacking the statistic are dropped; if none remain the category produces no card.
        val arrayList2 = list.filter { it.statistics.any { it.type == category.statsKey } }

        if (arrayList2.isEmpty()) {
            return null
        }

        val arrayList3 = ArrayList<Pair<Team, Float>>()
        for (item in arrayList2) {
            var team: Team? = null
            // A team enters the ranking only when both its statistic value and its team model are
            // non-null, so the ranked list can be shorter than arrayList2.
            item.statistics.firstOrNull { it.type == category.statsKey }?.value.let { number ->
                if (number != null) {
                    item.team.let { teamModel ->
                        if (teamModel != null) {
                            team = teamModel
                        }
                    }
                    team?.let {
                        arrayList3.add(
                            Pair(
                                it,
                                number.toFloat()
                            )
                        )
                    }
                }
            }
        }


        // DESC puts the highest value first and ASC the lowest; equal values are ordered by
        // display name, so tied teams appear alphabetically.
        val videos = arrayList3.sortedWith(
            when (category.order) {
                Order.DESC -> compareByDescending<kotlin.Pair<com.bradara.feature.common.api.competition.models.team.Team, kotlin.Float>> { it.second}.thenBy{it.first.displayName}
                Order.ASC -> compareBy<kotlin.Pair<com.bradara.feature.common.api.competition.models.team.Team, kotlin.Float>>{it.second}.thenBy{it.first.displayName}
            }
        )
        // previousValue starts null so the first team always opens a new rank; position counts
        // every row while currentRanking jumps to position only when the value changes. Values 10,
        // 10, 8 get ranks 1, 1, 3.
        var previousValue: Float? = null
        var position = 0
        var currentRanking = 0
        val statsCardItemDataList: List<StatsCardItemData.Team> = videos.map { item ->
            position++
            // Teams with equal values share the same ranking
            if (item.second != previousValue) {
                previousValue = item.second
                currentRanking = position
            }
            val points = decimalFormat.format(item.second)
            // Logo data combines the team's three logo URLs and country code with the
            // competition's badge URL from remote settings.
            val clubLogoData = ClubLogoDataBuilder.buildDataModel(
                item.first.bigLogoUrl,
                item.first.mediumLogoUrl,
                item.first.logoUrl,
                item.first.countryCode,
                remoteSettings.getTeamsBadgeUrl(competitionId, null, null))
            StatsCardItemData.Team(
                name = item.first.displayName,
                rankValue = currentRanking.toString(),
                clubId = item.first.id,
                points = points,
                avatar = clubLogoData
            )
        }
        // A null limit keeps every item; otherwise the limit is clamped to 0..arrayList2.size, so
        // limit 5 with 3 teams gives 3 items and a negative limit gives none.
        val limited = limit?.let {
            val limit = it.coerceAtLeast(0).coerceAtMost(arrayList2.size)
            statsCardItemDataList.take(limit)
        } ?: statsCardItemDataList

        return StatsCardData(
            type = Stats.Type.TEAMS,
            category = category,
            title = ComposeStringBuilder(nameTranslations.orEmpty()),
            items = limited
        )
    }
}
