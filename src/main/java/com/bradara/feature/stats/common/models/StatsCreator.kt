/*
 * Turns a flat list of StatisticDataModel entries into view models for the goalkeeping,
 * disciplinary, distribution, defending and attacking sections. Each create method looks up single
 * values with findByType, which may return null, and picks lists with selectByTypes, then maps
 * those lists into table rows, legend slices or bar items. No method calls another, so they can be
 * called in any order on the same data. Each passes the caller's string resource id through
 * unchanged as the group name, and the last three methods take it as their first parameter rather
 * than their last.
 */
package com.bradara.feature.stats.common.models

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartItem
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.core.panenka.compose.Theme

object StatsCreator {
    /**
     * Saves, claims and punches are single values that may be null, while the saves breakdown,
     * goals table and high/low claims legend are lists that may be empty.
     */
    fun createGoalkeepingStats(
        data: MutableList<StatisticDataModel>,
        theme: Theme,
        @StringRes groupNameResId: Int
    ): GoalkeepingStats {
        // The claims legend cycles through these two colours by index, so item 0 gets data01 and
        // item 1 gets data02; a third item would reuse data01.
        val colorPalette =
            listOf(theme.colors.data.data01, theme.colors.data.data02)
        val saves = data.findByType(Type.saves)
        val claims = data.findByType(Type.claims)
        val punches = data.findByType(Type.punches)
        val savesDetailed = data.selectByTypes(
            listOf(
                Type.saves_on_direct_free_kick,
                Type.saves_on_indirect_free_kick,
                Type.saves_on_penalty
            )
        )

        // Goals conceded and clean sheets become table rows carrying the formatted value and
        // display name.
        val goalsTable = data.selectByTypes(
            listOf(Type.goals_conceded, Type.clean_sheet)
        ).map {
            LabelValueTableItem(
                valueDisplayString = it.formatValue(),
                displayName = it.displayName,
            )
        }
        // Each high or low claim becomes a legend slice whose percentage is its value measured
        // against the sum of both claim types, and that sum is selected again for every item.
        // Example: high 6 and low 2 give a total of 8, so percentOf receives 6 and 8, then 2 and
        // 8.
        val claimsDetailed = data.selectByTypes(listOf(Type.claims_high, Type.claims_low))
            .mapIndexed { i, item ->
                ChartLegendItem(
                    percentage = percentOf(
                        item.value,
                        data.selectByTypes(listOf(Type.claims_high, Type.claims_low)).sumValues()
                    ),
                    color = colorPalette[i % colorPalette.size],
                    displayText = item.displayName,
                    displayValue = item.formatValue()
                )
            }
        return GoalkeepingStats(
            groupNameResId = groupNameResId,
            saves = saves,
            claims = claims,
            punches = punches,
            savesOn = savesDetailed,
            goals = goalsTable,
            claimsHighLow = claimsDetailed
        )
    }

    /**
     * Builds the disciplinary section as a colour-coded cards table plus plain label and value
     * rows for fouls.
     */
    fun createDisciplinaryStats(
        data: MutableList<StatisticDataModel>,
        theme: Theme,
        @StringRes groupNameResId: Int
    ): DisciplinaryStats {
        // support05 marks yellow cards and support04 marks red cards in the cards table.
        val supportColors = theme.colors.support
        val lowSupportColor = supportColors.support05
        val highSupportColor = supportColors.support04
        val cardsTable = data.selectByTypes(
            listOf(Type.yellow_cards, Type.red_cards)
        ).map {
            LabelValueTableItem(
                valueDisplayString = it.formatValue(),
                displayName = it.displayName,
                cardColor = when (it.type) {
                    Type.yellow_cards -> lowSupportColor
                    Type.red_cards -> highSupportColor
                    else -> null
                }
            )
        }
        // Fouls committed, committed in the defensive third, committed in the own half, and fouls
        // suffered each become one label and value row.
        val foulsTable = data.selectByTypes(
            listOf(
                Type.fouls_committed,
                Type.fouls_committed_in_defensive_third,
                Type.fouls_committed_in_own_half,
                Type.fouls_suffered
            )
        ).map {
            LabelValueItem(
                label = it.displayName,
                value = it.formatValue()
            )
        }
        return DisciplinaryStats(
            groupNameResId = groupNameResId,
            cardsStats = cardsTable,
            foulsStats = foulsTable
        )
    }

    /**
     * Builds the distribution section from pass, cross and delivery values; single values stay
     * null when the data lacks their type.
     */
    fun createDistributionStats(
        @StringRes groupNameResId: Int,
        data: List<StatisticDataModel>
    ): DistributionStats {
        val passesAttempted = data.findByType(Type.passes_attempted)
        val ballPossession = data.findByType(Type.ball_possession)
        val passesAccuracy = data.findByType(Type.passes_accuracy)
        // Maps each attempted-pass entry found in the data to its completed counterpart, which is
        // null when the completed type is missing.
        val passesDetailed = mutableMapOf<StatisticDataModel, StatisticDataModel?>()

        // Pairs each attempted-pass type with its completed type; the keys drive the selection
        // below, and getValue throws if a selected entry's type is not a key, so this relies on
        // selectByTypes returning only the requested types.
        val passesDetailedMap = mapOf(
            Type.passes_attempted to Type.passes_completed,
            Type.passes_short_attempted to Type.passes_short_completed,
            Type.passes_medium_attempted to Type.passes_medium_completed,
            Type.passes_long_attempted to Type.passes_long_completed,
            Type.passes_attempted_backward to Type.passes_completed_backward,
            Type.passes_attempted_to_left to Type.passes_completed_to_left,
            Type.passes_attempted_to_right to Type.passes_completed_to_right
        )
        data.selectByTypes(passesDetailedMap.keys.toList()).forEach {
            passesDetailed[it] = data.findByType(passesDetailedMap.getValue(it.type))
        }

        val crossAccuracy = data.findByType(Type.cross_accuracy)
        val crossAttempted = data.findByType(Type.cross_attempted)
        val crossCompleted = data.findByType(Type.cross_completed)

        // Free kicks and instances of possession fill the vertical items, and the three delivery
        // types fill the horizontal items.
        val advantageGainedTable = data.selectByTypes(
            listOf(Type.free_kick, Type.instance_of_possession)
        ).map {
            LabelValueTableItem(valueDisplayString = it.formatValue(), displayName = it.displayName)
        }
        val deliveryTable = data.selectByTypes(
            listOf(
                Type.delivery_into_attacking_third,
                Type.delivery_into_key_play_area,
                Type.delivery_into_penalty_area
            )
        ).map {
            LabelValueItem(label = it.displayName, value = it.formatValue())
        }
        return DistributionStats(
            groupNameResId = groupNameResId,
            passesStats = DistributionStats.PassesStats(
                passesAttemtedData = passesAttempted,
                ballPossessionData = ballPossession,
                passesAccuracy = passesAccuracy,
                passesStats = passesDetailed
            ),
            crossStats = DistributionStats.CrossStats(
                crossAttempted = crossAttempted,
                crossCompleted = crossCompleted,
                crossAccuracyData = crossAccuracy
            ),
            deliveryStats = DistributionStats.DeliveryStats(
                verticalItems = advantageGainedTable,
                horizontalItems = deliveryTable
            )
        )
    }

    /**
     * Builds the defending section from defensive actions, attempts conceded, tackles and
     * clearances.
     */
    fun createDefendingStats(
        @StringRes groupNameResId: Int,
        data: List<StatisticDataModel>
    ): DefendingStats {
        // Recovered balls, blocks, own goals conceded and penalties conceded are shown as label
        // and value rows.
        val defActionsTable = data.selectByTypes(
            listOf(
                Type.recovered_ball,
                Type.blocked,
                Type.own_goal_conceded,
                Type.penalty_conceded
            )
        ).map {
            LabelValueItem(label = it.displayName, value = it.formatValue())
        }

        val attemptsConcededTable = data.selectByTypes(
            listOf(
                Type.attempts_on_target_conceded,
                Type.attempts_off_target_conceded,
                Type.woodwork_conceded
            )
        ).map {
            LabelValueItem(label = it.displayName, value = it.formatValue())
        }
        // The tackles total is passed to TacklesStats under the name passesAttempted, with tackles
        // won and lost as its list.
        val tacklesAttempted = data.findByType(Type.tackles)
        val tacklesResult = data.selectByTypes(listOf(Type.tackles_won, Type.tackles_lost))

        val clearanceAttempted = data.findByType(Type.clearance_attempted)
        val clearanceCompleted = data.findByType(Type.clearance_completed)
        return DefendingStats(
            groupNameResId = groupNameResId,
            recoveredBlocked = defActionsTable,
            tacklesStats = DefendingStats.TacklesStats(
                passesAttempted = tacklesAttempted,
                tackles = tacklesResult
            ),
            clearancesStats = DefendingStats.ClearanceStats(
                clearanceAttempted = clearanceAttempted,
                clearanceCompleted = clearanceCompleted
            ),
            attemptsConcededStats = DefendingStats.AttemptsConcededStats(
                data = attemptsConcededTable
            )
        )
    }

    /**
     * The ResourceType lint check is suppressed for this method, in which cached resource ids are
     * passed as bar chart icons.
     */
    @SuppressLint("ResourceType")
    fun createAttackingStats(
        @StringRes groupNameResId: Int,
        data: List<StatisticDataModel>
    ): AttakingStats {
        // The total goals entry may be null, and its value is the denominator for every goal bar
        // below.
        val goalsTotal = data.findByType(Type.goals)
        val goalsDetails = mutableListOf<StatisticDataModel>()
        val goalsDetailsDeprecated = mutableListOf<HorizontalBarChartItem>()
        goalsDetails.addAll(
            data.selectByTypes(
                listOf(
                    Type.goals_scored_inside_penalty_area,
                    Type.goals_scored_outside_penalty_area
                )
            )
        )

        // Maps each goal type to the icon id its bar shows; a type absent from the data produces
        // no bar.
        val goalsDeprecatedConfig = mapOf(
            Type.goals_scored_with_right to cachedSecondaryResId,
            Type.goals_scored_with_left to cachedTertiaryResId,
            Type.goals_scored_head to cachedQuaternaryResId,
            Type.goals_scored_other to cachedQuinaryResId,
            Type.own_goals_for to cachedSenaryResId
        )
        goalsDetailsDeprecated.addAll(
            data.selectByTypes(
                goalsDeprecatedConfig.keys.toList()
            ).map {
                HorizontalBarChartItem(
                    label = it.displayName,
                    valueDisplayString = it.formatValue(),
                    percentageValue = percentOf(it.value, goalsTotal?.value ?: 0F),
                    icon = goalsDeprecatedConfig[it.type]
                )
            }
        )
        // attemptsDetailsDeprecated runs parallel to attemptsBlockedTotalList: each main stat
        // added gets exactly one legend string at the same index.
        val attemptsDetailsDeprecated = mutableListOf<String>()
        val attemptsTotal = data.findByType(Type.attempts)
        val attemptsBlockedTotalList = mutableListOf<StatisticDataModel>()
        // Each pair links a main attempts type to an optional outside-penalty-area sub type;
        // blocked attempts have no sub type.
        val attemptsTargetDetailsConfig = listOf(
            Pair(
                Type.attempts_on_target,
                Type.attempts_on_target_outside_penalty_area
            ),
            Pair(
                Type.attempts_off_target,
                Type.attempts_off_target_outside_penalty_area
            ),
            Pair(Type.attempts_blocked, null)
        )
        attemptsTargetDetailsConfig.forEach {
            val stat1 = data.findByType(it.first)
            // A missing main stat is skipped in both lists, so their indices stay aligned.
            // Example: if on-target is absent, off-target lands at index 0 in both.
            if (stat1 != null) {
                attemptsBlockedTotalList.add(stat1)
                // The legend string wraps the sub stat's formatted value and display name in
                // parentheses, and it is empty when there is no sub type or the sub stat is
                // missing.
                attemptsDetailsDeprecated.add(
                    it.second?.let { type ->
                        data.findByType(type)?.let { stat2 ->
                            "(${stat2.formatValue()} ${stat2.displayName})"
                        }
                    } ?: ""
                )
            }
        }
        // The lists are copied into ArrayList for AttemptsStats; woodwork, bar and post values are
        // read directly from the data.
        val attemptsStats = AttakingStats.AttemptsStats(
            attemptsData = attemptsTotal,
            listOfAttemps = ArrayList(attemptsBlockedTotalList),
            listOfAttemptsSubItemLegend = ArrayList(attemptsDetailsDeprecated),
            attemptsOnWoodworkData = data.findByType(Type.attempts_on_woodwork),
            chartLegendStatsData = ArrayList(data.selectByTypes(
                listOf(
                    Type.attempts_on_bar, Type.attempts_on_post
                )
            ))
        )

        // Assists, attacks, organized attacks and big chances become label and value rows.
        val assistAttackBigChancesStats = data.selectByTypes(
            listOf(Type.assists, Type.attacks, Type.attack_organized, Type.big_chance)
        ).map {
            LabelValueItem(
                label = it.displayName,
                value = it.formatValue()
            )
        }
        // Goal bars go to chartData and the inside/outside penalty area goals go to stackBarData;
        // penalties, corners, offsides and dribbling become table rows, and solo runs become label
        // and value rows.
        return AttakingStats(
            groupNameResId = groupNameResId,
            goalStats = AttakingStats.GoalsStats(
                goalsData = goalsTotal,
                chartData = ArrayList(goalsDetailsDeprecated),
                stackBarData = ArrayList(goalsDetails)
            ),
            attemptsStats = attemptsStats,
            assistAttackBigChancesStats = AttakingStats.AssistAttackBigChancesStats(
                listItems = ArrayList(assistAttackBigChancesStats)
            ),
            penaltyCornersOffsidesStats = AttakingStats.PenaltyCornersOffsidesStats(ArrayList(data.selectByTypes(
                listOf(
                    Type.penalty_scored,
                    Type.penalty_miss,
                    Type.penalty_awarded,
                    Type.corners,
                    Type.offsides,
                    Type.dribbling
                )
            ).map {
                LabelValueTableItem(valueDisplayString = it.formatValue(), displayName = it.displayName)
            })),
            runIntoAreaStats = AttakingStats.RunIntoAreaStats(ArrayList(data.selectByTypes(
                listOf(
                    Type.run_solo_into_attacking_third,
                    Type.run_solo_into_key_play_area,
                    Type.run_solo_into_penalty_area
                )
            ).map {
                LabelValueItem(label = it.displayName, value = it.formatValue())
            }))
        )
    }
}
