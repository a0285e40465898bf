/*
 * Turns a player's detail stats into the overall stats card: a season title, then either a
 * did-not-play notice or a total-points line with one row per stat the player recorded. Values
 * arrive one at a time through emit. It reads translations and config from the view model's store.
 * Every input produces exactly one downstream emission, which may be null.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStatsTransKey
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.isLastSeasonStats
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import kotlinx.coroutines.flow.FlowCollector

class PlayerOverallStatsCollector(
    private val collector: FlowCollector<OverallStatsUiModel?>,
    private val model : PlayerProfileViewModel) : FlowCollector<PlayerDetailStats?> {

    override suspend fun emit(value: PlayerDetailStats?) {
        // A null input counts as the current season, so it gets the seasonNew title.
        val isLastSeason = value?.isLastSeasonStats() ?: false
        val overallPoints = value?.overallPoints
        val stats = value?.overallStats

        // The season number is filled into the translation: activeSeason 10 gives oldSeason "9"
        // for last season and newSeason "10" for the current one. Missing config or store fills an
        // empty string.
        val title = if (isLastSeason) {
            model.store.getTranslation(
                "seasonOld",
                obj = { store: StorageService?, key: String? ->
                    store?.getTranslation(key, mapOf(Pair(
                        "oldSeason",
                        (store.config?.activeSeason?.minus(1)?.toString()) ?: ""))) ?: ""
                })
        } else model.store.getTranslation(
            "seasonNew",
            obj = { store: StorageService?, key: String? ->
                store?.getTranslation(key, mapOf(Pair(
                    "newSeason",
                    (store.config?.activeSeason?.toString()) ?: ""))) ?: ""

            })


        // Keeps only the configured keys whose stat, converted with toInt, is above zero; a
        // missing stat counts as 0. The result is null when config or its statsKeys is missing.
        val statsKeys =
            model.store.config?.statsKeys?.filter {
                (stats?.getStats(it)?.toInt() ?: 0) > 0
            }

         // Only a non-null empty list takes this branch; a null statsKeys falls through and yields
         // a Stat with no items. With no recorded stats, last season shows a did-not-play message
         // carrying the previous season number, while the current season emits null.
         if (statsKeys?.size == 0) {
            return collector.emit(
               if (isLastSeason) {
                   OverallStatsUiModel(
                       title,
                       StatsUiModel.DidNotPlay(model.store.getTranslation(
                           "lastSeasonNotPlayed",
                           obj = { store: StorageService?, key: String? ->
                               store?.getTranslation(key, mapOf(Pair("lastSeason",
                                   (store.config?.activeSeason?.minus(1))?.toString() ?: "")))?: ""
                           }))
                   )
               } else null
           )
        }

        // Missing overall points make the total 0.
        val totalPoints = overallPoints?.tPoints ?: 0
        // Keys whose stat or points value is missing are left out rather than shown as zero; rank
        // is the points value truncated to Int.
        val statsItems = statsKeys?.mapNotNull {
            val stats = stats?.getStats(it)
            val points = overallPoints?.getPoints(it)
            if (stats != null && points != null) {
                // Man of the match: a single award shows no count and is starred
                if (it == "mOM")
                    // A count of 1 leaves the count empty, so the title is a leading space plus
                    // the label, while a count of 3 gives "3 " plus the label; the label key
                    // itself depends on the count.
                    StatsItem(
                        title = "${
                            if (stats.toInt() == 1) "" else stats.toInt().toString()
                        } ${model.store.getTranslation(getStatsTransKey(stats.toInt(), it))}",
                        rank = points.toInt().toString(), true)
                else StatsItem(
                    title = "${stats.toInt()} ${model.store.getTranslation(getStatsTransKey(stats.toInt(), it))}",
                    rank = points.toInt().toString()
                )
            } else null
        } ?: emptyList()

        // Builds the translated "total" word, the point count and a unit, where the unit's key
        // comes from getPtsTransKey(totalPoints).
        val totalPointsText = "${
            model.store.getTranslation("total")
        } $totalPoints ${
            model.store.getTranslation(getPtsTransKey(totalPoints))
        }"


        val statsUiModel = StatsUiModel.Stat(totalPointsText, statsItems)
        collector.emit(
            OverallStatsUiModel(
                title, statsUiModel
            )
        )
    }

}
