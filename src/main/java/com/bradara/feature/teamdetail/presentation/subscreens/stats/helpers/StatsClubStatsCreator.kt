/*
 * Turns a club's grouped phase statistics into the ClubStats screen model. createClubStats walks
 * the list of collapsible models once. For the Key and Goalscorers groups it builds the section
 * itself; for every other group it hands the statistics to StatsCreator, with a title from the
 * group's getTitleResId. Each section lands in its own local slot, so a group missing from the
 * input leaves its slot null, and a repeated group overwrites the earlier one. The Context given
 * at construction is used only to resolve section titles.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.GoalkeepingStats
import com.bradara.feature.stats.common.models.StatsCreator
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.common.models.findByType
import com.bradara.feature.stats.common.models.percentOf
import com.bradara.feature.stats.common.models.selectByTypes
import com.bradara.feature.stats.common.models.sumValues
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStatsCollapsibleModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class StatsClubStatsCreator(
    private val context: Context,
    private val statsCreator: StatsCreator
) {
    /** StatsCreator is an object: the graph builds the creator with it. */
    @Inject constructor(@ApplicationContext context: Context) : this(context, StatsCreator)

    /**
     * Accepts the list shape that StatsClubStatsGroupingHelper.groupStatistics returns. The order
     * of phaseData does not change the result, since each group fills a fixed slot of ClubStats,
     * and only the last model of a group counts.
     */
    fun createClubStats(
        phaseData: ArrayList<ClubStatsCollapsibleModel>,
        theme: Theme,
        competitionId: String,
        contextHelper: ContextStringsHelper
    ): ClubStats {
        // Each slot starts null and stays null if phaseData has no model of that group, so
        // ClubStats receives null for that section.
        var attackingStats: AttakingStats? = null
        var defendingStats: DefendingStats? = null
        var disciplinaryStats: DisciplinaryStats? = null
        var distributionStats: DistributionStats? = null
        var goalkeepingStats: GoalkeepingStats? = null
        var keyStats: ClubStats.KeyStats? = null
        var goalscorersStats: ClubStats.GoalScorersStats? = null
        for (itemModel in phaseData) {
            val typeGroup = itemModel.typeGroup
            val statistics = itemModel.statistics
            when (typeGroup) {
                TeamStatsTypeGroup.Key -> {
                    // Key selects fifteen types. The selection then splits into the win/draw/loss
                    // chart and eleven table rows, with matches_appearance kept apart.
                    val types = listOf(
                        Type.matches_appearance, Type.matches_win, Type.matches_draw,
                        Type.matches_loss, Type.goals, Type.goals_conceded, Type.ball_possession,
                        Type.passes_accuracy, Type.recovered_ball,
                        Type.tackles_won, Type.clean_sheet, Type.saves, Type.distance_covered,
                        Type.yellow_cards, Type.red_cards
                    )
                    val selectedStats = statistics.selectByTypes(types)

                    // Chart slices take these three data colours by position, and index %
                    // colors.size repeats them if there are ever more entries than colours.
                    val colors = listOf(
                        theme.colors.data.data01,
                        theme.colors.data.data02,
                        theme.colors.data.data03
                    )

                    // matches_appearance goes to KeyStats as its own argument rather than into the
                    // chart or the table.
                    val matchAppearance = selectedStats.findByType(Type.matches_appearance)
                    val chartStats = selectedStats.selectByTypes(listOf(
                            Type.matches_win, Type.matches_draw, Type.matches_loss
                        )
                    )
                    // Each slice's percentage sets its own value against the sum of wins, draws
                    // and losses; with 6 wins, 3 draws and 1 loss, every slice is measured against
                    // a total of 10. The total is re-selected from selectedStats on each
                    // iteration, using the same three types as chartStats.
                    val chartItems = chartStats.mapIndexed { index, model ->
                        ChartLegendItem(
                            percentage = percentOf(
                                model.value,
                                selectedStats.selectByTypes(listOf(
                                        Type.matches_win, Type.matches_draw, Type.matches_loss
                                    )
                                ).sumValues()
                            ),
                            color = colors[index % colors.size],
                            displayText = model.displayName,
                            displayValue = model.formatValue()
                        )
                    }

                    val yellowRed = theme.colors.support
                    val yellowColor = yellowRed.support05
                    val redColor = yellowRed.support04
                    // Each table row maps one statistic to a label, its formatted value, an
                    // optional per-match subtitle and an optional card colour, in the order that
                    // selectByTypes returns.
                    val tableStats = selectedStats.selectByTypes(listOf(
                            Type.goals, Type.goals_conceded, Type.ball_possession,
                            Type.passes_accuracy, Type.recovered_ball,
                            Type.tackles_won, Type.clean_sheet, Type.saves, Type.distance_covered,
                            Type.yellow_cards, Type.red_cards
                        )
                    ).map { model ->
                        // for possession% and passes we simply display value (no decimal places)
                        val isTypeNumeric = when (model.type) {
                            // Possession and pass accuracy never show the per-match average. Every
                            // other stat shows it only when numericValue is above zero, and a null
                            // numericValue counts as 0.
                            Type.ball_possession, Type.passes_accuracy -> false
                            else -> (model.numericValue ?: 0.0) > 0.0
                        }

                        var subtitle: ComposeStringBuilder? = null
                        val numericValue = model.numericValue
                        // The null check lets numericValue be used as non-null. For example, a
                        // numericValue of 1.5 yields the avg-match string with the argument "1.5".
                        if (isTypeNumeric && numericValue != null) {
                            subtitle =
                                ComposeStringBuilder(
                                    R.string.player_season_stats_avg_match,
                                    formatArgs = arrayOf(numericValue.toString())
                                )
                        }

                        // Only yellow and red cards get a value colour. showCardColor is true
                        // exactly for those two rows.
                        var valueColor: Color? = null
                        if (model.type == Type.yellow_cards) {
                            valueColor = yellowColor
                        } else if (model.type == Type.red_cards) {
                            valueColor = redColor
                        }

                        LabelValueTableItem(
                            valueDisplayString = model.formatValue(),
                            displayName = model.displayName,
                            showAveragePerMatch = isTypeNumeric,
                            averagePerMatchString = subtitle,
                            showCardColor = valueColor != null,
                            cardColor = valueColor
                        )
                    }
                    // The title comes from the group's getTitleResId, using the competition id,
                    // the context and the strings helper. The chart and table lists are wrapped in
                    // new ArrayLists for KeyStats.
                    keyStats = ClubStats.KeyStats(
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ), selectedStats, matchAppearance, ArrayList(chartItems), ArrayList(tableStats)
                    )
                }
                // Attacking, Defending and Distribution pass the statistics list as it is, with
                // the title as the first argument.
                TeamStatsTypeGroup.Attacking -> {
                    attackingStats = statsCreator.createAttackingStats(
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ), statistics
                    )
                }
                TeamStatsTypeGroup.Defending -> {
                    defendingStats = statsCreator.createDefendingStats(
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ), statistics
                    )
                }
                TeamStatsTypeGroup.Disciplinary -> {
                    // Disciplinary and Goalkeeping also take the theme, with the title last. They
                    // receive a mutable copy of the list, so any change made to it leaves the
                    // model's own list untouched.
                    disciplinaryStats = statsCreator.createDisciplinaryStats(statistics.toMutableList(), theme,
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ))
                }
                TeamStatsTypeGroup.Distribution -> {
                    distributionStats = statsCreator.createDistributionStats(
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ), statistics
                    )
                }
                TeamStatsTypeGroup.Goalkeeping -> {
                    goalkeepingStats = statsCreator.createGoalkeepingStats(statistics.toMutableList(), theme,
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ))
                }
                TeamStatsTypeGroup.Goalscorers -> {
                    // A Goalscorers model with null playerStats gives an empty list, so the
                    // section is still built, just with no rows.
                    val playerStats = itemModel.playerStats ?: listOf()
                    // mapNotNull drops any entry without a player or without a positive goals
                    // statistic. Inside the lambda, playerStats shadows the outer list and stands
                    // for a single entry.
                    val items = playerStats.mapNotNull { playerStats ->
                        var model: ListItemModel? = null

                        val player = playerStats.player
                        // Only the first goals entry with a value above zero counts, so a scorer
                        // with 0 goals gets no row.
                        val goals = playerStats.statistics?.firstOrNull {
                            it.type == Type.goals && it.value > 0
                        }
                        val value = goals?.formatValue()

                        if (player != null && value != null) {
                            // A missing id, photo URL or name becomes an empty string instead of
                            // dropping the row; only the player and the goal value are required.
                            model = ListItemModel(
                                id = player.id.orEmpty(),
                                avatarUrl = player.photoUrl.orEmpty(),
                                primaryText = player.displayName.orEmpty(),
                                subtitle = null,
                                trailingText = value
                            )
                        }

                        model
                    }
                    goalscorersStats = ClubStats.GoalScorersStats(
                        typeGroup.getTitleResId(
                            competitionId = competitionId,
                            context = context,
                            contextHelper = contextHelper
                        ),
                        ArrayList(items)
                    )
                }
            }
        }
        // Argument order matters: key and goalscorers come first, then attacking, defending,
        // disciplinary, distribution and goalkeeping.
        return ClubStats(
            keyStats,
            goalscorersStats,
            attackingStats, defendingStats, disciplinaryStats, distributionStats, goalkeepingStats
        )
    }
}
