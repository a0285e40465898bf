/*
 * Sorts one match's home and away team statistics into display categories. Six ordered lists of
 * stat types define each category and its row order. buildStatsRows walks one list, pairs the home
 * and away entries of each type, and writes a StatsRowViewModel into a caller-supplied map.
 * formatStatValue turns each raw float into its display text. The six row maps and the type lists
 * sit in the companion object, so every caller shares them.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.StatisticsTeamEntry
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.formatFloat

class StatisticsSortingHelper {
    companion object {
        /**
         * There is one instance of each map per process, shared by all callers. LinkedHashMap
         * iterates in first-insertion order, so rows follow the order of the type list that filled
         * them, and re-putting an existing key keeps its original position.
         */
        val keyStatsRows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val attackingStatsRows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val distributionStatsRows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val defendingStatsRows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val goalkeepingStatsRows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val disciplinaryStatsRows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()

        // Titles of categories in detail
        val keyStatsTitleRes = R.string.match_stats_key
        val attackingTitleRes = R.string.match_stats_attacking
        val distributionTitleRes = R.string.match_stats_distribution
        val defendingTitleRes = R.string.match_stats_defending
        val goalkeepingTitleRes = R.string.match_stats_goalkeeping
        val disciplinaryTitleRes = R.string.match_stats_disciplinary

        /**
         * The list order is the row order inside the category. A type may appear in several lists
         * (ATTEMPTS, CORNERS and OFFSIDES are also attacking types), and each list builds its own
         * row for it.
         */
        val keyStatTypes = listOf(
            MatchStatsType.BALL_POSSESSION,
            MatchStatsType.ATTEMPTS,
            MatchStatsType.ATTACKS,
            MatchStatsType.CORNERS,
            MatchStatsType.PASSES_ACCURACY,
            MatchStatsType.PASSES_COMPLETED,
            MatchStatsType.PASSES_ATTEMPTED,
            MatchStatsType.RECOVERED_BALL,
            MatchStatsType.OFFSIDES,
            MatchStatsType.SAVES,
            MatchStatsType.DISTANCE_COVERED,
            MatchStatsType.YELLOW_CARDS,
            MatchStatsType.RED_CARDS
        )

        /**
         * These types are not percentage types, so every value here is shown as a truncated whole
         * number.
         */
        val attackingStatTypes = listOf(
            MatchStatsType.GOALS,
            MatchStatsType.GOALS_SCORED_INSIDE_PENALTY_AREA,
            MatchStatsType.GOALS_SCORED_OUTSIDE_PENALTY_AREA,
            MatchStatsType.ATTEMPTS,
            MatchStatsType.ATTEMPTS_ON_TARGET,
            MatchStatsType.ATTEMPTS_OFF_TARGET,
            MatchStatsType.ATTEMPTS_BLOCKED,
            MatchStatsType.ATTEMPTS_ON_WOODWORK,
            MatchStatsType.ATTEMPTS_ON_BAR,
            MatchStatsType.ATTEMPTS_ON_POST,
            MatchStatsType.ATTEMPTS_ON_TARGET_OUTSIDE_PENALTY_AREA,
            MatchStatsType.ATTEMPTS_OFF_TARGET_OUTSIDE_PENALTY_AREA,
            MatchStatsType.ASSISTS,
            MatchStatsType.PENALTY_SCORED,
            MatchStatsType.PENALTY_MISS,
            MatchStatsType.PENALTY_AWARDED,
            MatchStatsType.ATTACKS,
            MatchStatsType.BIG_CHANCE,
            MatchStatsType.CORNERS,
            MatchStatsType.OFFSIDES,
            MatchStatsType.DRIBBLING,
            MatchStatsType.RUN_SOLO_INTO_ATTACKING_THIRD,
            MatchStatsType.RUN_SOLO_INTO_KEY_PLAY_AREA,
            MatchStatsType.RUN_SOLO_INTO_PENALTY_AREA
        )

        /**
         * BALL_POSSESSION, PASSES_ACCURACY and CROSS_ACCURACY from this list get a "%" suffix and
         * circular row layouts. All other types here use the plain horizontal layout.
         */
        val distributionStatTypes = listOf(
            MatchStatsType.BALL_POSSESSION,
            MatchStatsType.PASSES_ACCURACY,
            MatchStatsType.PASSES_COMPLETED,
            MatchStatsType.PASSES_ATTEMPTED,
            MatchStatsType.PASSES_SHORT_COMPLETED,
            MatchStatsType.PASSES_MEDIUM_COMPLETED,
            MatchStatsType.PASSES_LONG_COMPLETED,
            MatchStatsType.PASSES_COMPLETED_BACKWARD,
            MatchStatsType.PASSES_COMPLETED_TO_LEFT,
            MatchStatsType.PASSES_COMPLETED_TO_RIGHT,
            MatchStatsType.FREE_KICK,
            MatchStatsType.DELIVERY_INTO_ATTACKING_THIRD,
            MatchStatsType.DELIVERY_INTO_KEY_PLAY_AREA,
            MatchStatsType.DELIVERY_INTO_PENALTY_AREA,
            MatchStatsType.CROSS_ACCURACY,
            MatchStatsType.CROSS_COMPLETED,
            MatchStatsType.CROSS_ATTEMPTED,
        )

        /**
         * Every type here is formatted as a whole number with the horizontal layout.
         */
        val defendingStatTypes = listOf(
            MatchStatsType.RECOVERED_BALL,
            MatchStatsType.BLOCKED,
            MatchStatsType.PENALTY_CONCEDED,
            MatchStatsType.TACKLES,
            MatchStatsType.TACKLES_WON,
            MatchStatsType.TACKLES_LOST,
            MatchStatsType.CLEARANCE_COMPLETED,
            MatchStatsType.CLEARANCE_ATTEMPTED,
        )

        /**
         * SAVES also appears in the key list, so it can produce a row in both categories.
         */
        val goalkeepingStatTypes = listOf(
            MatchStatsType.GOALS_CONCEDED,
            MatchStatsType.OWN_GOAL_CONCEDED,
            MatchStatsType.CLEAN_SHEET,
            MatchStatsType.SAVES,
            MatchStatsType.SAVES_ON_DIRECT_FREE_KICK,
            MatchStatsType.SAVES_ON_INDIRECT_FREE_KICK,
            MatchStatsType.SAVES_ON_PENALTY,
            MatchStatsType.CLAIMS,
            MatchStatsType.CLAIMS_HIGH,
            MatchStatsType.CLAIMS_LOW,
            MatchStatsType.PUNCHES,
        )

        /**
         * YELLOW_CARDS and RED_CARDS are also the last two key types.
         */
        val disciplinaryStatTypes = listOf(
            MatchStatsType.YELLOW_CARDS,
            MatchStatsType.RED_CARDS,
            MatchStatsType.FOULS_COMMITTED,
            MatchStatsType.FOULS_COMMITTED_IN_DEFENSIVE_THIRD,
            MatchStatsType.FOULS_COMMITTED_IN_OWN_HALF
        )

        // Types whose values are shown as percentages
        val percentageStatTypes = listOf(
            MatchStatsType.BALL_POSSESSION,
            MatchStatsType.PASSES_ACCURACY,
            MatchStatsType.CROSS_ACCURACY
        )

        // Adds a row for every type that both teams have an entry for
        fun buildStatsRows(
            statTypes: List<MatchStatsType>,
            mapOfOrders: MutableMap<MatchStatsType, StatsRowViewModel>,
            homeTeamStatistics: List<StatisticsTeamEntry>,
            awayTeamStatistics: List<StatisticsTeamEntry>
        ) {
            // The loop runs in list order, so rows are inserted into the map in that order. find
            // returns the first entry of a matching type, so any later duplicate of that type in a
            // team list is ignored. The cost grows with the number of types times the number of
            // entries.
            statTypes.forEach { matchStatsType ->
                val homeStat = homeTeamStatistics.find { it.type == matchStatsType }
                val awayStat = awayTeamStatistics.find { it.type == matchStatsType }
                // A type missing from either team produces no row at all. No row is shown with one
                // side blank, and any row already in the map for that type is left as it was. This
                // method only adds or replaces entries and never removes one.
                if (homeStat != null && awayStat != null) {
                    // Assignment replaces an existing row for the same type. The label comes from
                    // the home entry only.
                    mapOfOrders[matchStatsType] = StatsRowViewModel(
                        displayName = homeStat.label(),
                        homeDisplayValue = formatStatValue(matchStatsType, homeStat.value),
                        awayDisplayValue = formatStatValue(matchStatsType, awayStat.value),
                        homeStatValue = homeStat.value,
                        awayStatsValue = awayStat.value,
                        type = when (matchStatsType) {
                            // The layout choice matches percentageStatTypes. Possession gets the
                            // centre circular style, the two accuracy stats get side circulars,
                            // and everything else is horizontal.
                            MatchStatsType.BALL_POSSESSION -> StatsRowViewModelType.CENTER_CIRCULAR
                            MatchStatsType.PASSES_ACCURACY,
                            MatchStatsType.CROSS_ACCURACY -> StatsRowViewModelType.SIDES_CIRCULAR

                            else -> StatsRowViewModelType.HORIZONTAL
                        }
                    )
                }
            }
        }

        /**
         * DISTANCE_COVERED is checked first and goes through formatFloat with argument 1.
         * Percentage types are truncated toward zero and given a literal "%" from "%%", so 57.8
         * becomes "57%". Every other type is truncated too, so 12.9 becomes "12".
         */
        fun formatStatValue(type: MatchStatsType, value: Float): String {
            return when (type) {
                MatchStatsType.DISTANCE_COVERED -> value.formatFloat(1)
                in percentageStatTypes -> "%d%%".format(value.toInt())
                else -> value.toInt().toString()
            }
        }
    }
}
