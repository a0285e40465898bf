/*
 * Turns a list of collapsible stat groups into one PlayerStats model for the player page.
 * createPlayerStats walks the groups once and branches on each group's subtype. Key stats are
 * built here into label/value rows, with an optional per-match average and card colour. Attacking,
 * defending, distribution, disciplinary and goalkeeping groups go to the shared StatsCreator. Each
 * result fills its own local slot, and any slot whose group never appears stays null in the
 * returned model.
 */
package com.bradara.feature.playerpages.utils

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.playerpages.ui.stats.model.PlayerStats
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.GoalkeepingStats
import com.bradara.feature.stats.common.models.PlayerStatsCollapsibleModel
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup
import com.bradara.feature.stats.common.models.StatisticDataModel
import com.bradara.feature.stats.common.models.StatsCreator
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.common.models.selectByTypes
import javax.inject.Inject

class PlayerStatsCreator @Inject constructor() {
    /**
     * StatsCreator is used as a value without a constructor call, so it is an object or companion
     * shared by every PlayerStatsCreator.
     */
    private val statsCreator = StatsCreator

    /**
     * position is copied straight into the result, and showAvgPerMatchStats affects only the key
     * stats rows.
     */
    fun createPlayerStats(
        position: PlayerFieldPosition?,
        data: List<PlayerStatsCollapsibleModel>,
        theme: Theme,
        showAvgPerMatchStats: Boolean
    ): PlayerStats {
        // These slots start null and are filled as matching groups arrive, so the result carries
        // only the sections present in data.
        var attackingStats: AttakingStats? = null
        var defendingStats: DefendingStats? = null
        var distribution: DistributionStats? = null
        var disciplinaryStats: DisciplinaryStats? = null
        var goalkeepingStats: GoalkeepingStats? = null
        var keyStats: PlayerStats.KeyStats? = null

        // Two groups of the same subtype make the later one overwrite the earlier, and a subtype
        // not matched below adds nothing.
        data.forEach { playerStatsCollapsibleModel ->
            val statsGroup = playerStatsCollapsibleModel.playerStatsTypeGroup
            val statistics = playerStatsCollapsibleModel.statistics
            val title = statsGroup.titleRes

            when (statsGroup) {
                is PlayerStatsTypeGroup.Key -> {
                    // Only statistics selected by the key group's own type list become rows.
                    val keyStatsData = statistics.selectByTypes(statsGroup.types)
                    val keyStatsItems: List<LabelValueTableItem> = keyStatsData.map { statsModel ->
                        // The per-match average is shown only for positive values, never for appearances
                        val isAvgVisible =
                            showAvgPerMatchStats && statsModel.value > 0 && statsModel.type != Type.matches_appearance && (statsModel.numericValue ?: 0.0) > 0
                        // For example, a goals row with value 5 and numericValue 0.5 shows the
                        // average text built from "0.5", while an appearances row or a zero
                        // numericValue gets no average string.
                        val avgPerMatch = if (isAvgVisible == true && statsModel.numericValue != null)
                            ComposeStringBuilder(
                                R.string.player_season_stats_avg_match, statsModel.numericValue.toString()
                            ) else null
                        // Only yellow and red card rows get a theme support colour; every other
                        // type gets null, which also sets showCardColor to false.
                        val cardICon = when (statsModel.type) {
                            Type.yellow_cards -> theme.colors.support.support05
                            Type.red_cards -> theme.colors.support.support04
                            else -> null
                        }

                        LabelValueTableItem(
                            valueDisplayString = statsModel.formatValue(),
                            displayName = statsModel.displayName,
                            showAveragePerMatch = isAvgVisible,
                            averagePerMatchString = avgPerMatch,
                            showCardColor = cardICon != null,
                            cardColor = cardICon
                        )
                    }
                    // The title is the group's titleRes, applied to all the rows built above.
                    keyStats = PlayerStats.KeyStats(title, keyStatsItems)
                }

                is PlayerStatsTypeGroup.Attacking -> {
                    // Attacking, defending and distribution builders take only the title and the
                    // raw statistics; the theme is not passed to them.
                    attackingStats = statsCreator.createAttackingStats(title, statistics)
                }
                is PlayerStatsTypeGroup.Defending -> {
                    defendingStats = statsCreator.createDefendingStats(title, statistics)
                }
                is PlayerStatsTypeGroup.Distribution -> {
                    distribution = statsCreator.createDistributionStats(title, statistics)
                }
                is PlayerStatsTypeGroup.Diciplinary -> {
                    // The disciplinary and goalkeeping builders take the statistics as a mutable
                    // list plus the theme, unlike the other three.
                    disciplinaryStats = statsCreator.createDisciplinaryStats(
                        statistics.toMutableList<StatisticDataModel>(),
                        theme,
                        title
                    )
                }
                is PlayerStatsTypeGroup.Goalkeeping -> {
                    goalkeepingStats = statsCreator.createGoalkeepingStats(
                        statistics.toMutableList<StatisticDataModel>(),
                        theme,
                        title
                    )
                }
            }
        }

        // A section whose group was missing from data is passed as null here.
        return PlayerStats(
            fieldPosition = position,
            keyStats = keyStats,
            attakingStats = attackingStats,
            defendingStats = defendingStats,
            distributionStats = distribution,
            disciplinaryStats = disciplinaryStats,
            goalkeepingStats = goalkeepingStats
        )
    }

}
