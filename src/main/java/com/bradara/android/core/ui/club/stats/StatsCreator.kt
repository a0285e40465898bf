/*
 * Turns grouped statistic lists into section models for a player stats screen and a club stats
 * screen. Each public builder walks its input groups once, dispatches on the group kind and stores
 * the built section in a local slot, so a group absent from the input leaves its section null and
 * a repeated group keeps the last one built. The Attacking, Defending, Disciplinary, Distribution
 * and Goalkeeping sections are shared: both builders hand the group's statistics and header
 * resource to the same private helpers. The helpers pick statistics by Type through select and
 * findStatByType and wrap them in label/value rows, bar items or chart legend items coloured from
 * the Theme. Only the club builder reads the competition's gender, and it may swap section titles
 * for female variants through Android string resources.
 */
package com.bradara.android.core.ui.club.stats

import android.content.Context
import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.component.ui.compose.stats.ChartLegendItem
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartItem
import com.bradara.android.core.component.ui.compose.stats.LabelValueItem
import com.bradara.feature.common.components.stats.LabelValueTableItem
import com.bradara.android.core.ui.player.PlayerStatsCollapsibleModel
import com.bradara.android.core.ui.playerclubstats.findStatByType
import com.bradara.android.core.ui.playerclubstats.percentageOf
import com.bradara.android.core.ui.playerclubstats.quaternaryResId
import com.bradara.android.core.ui.playerclubstats.quinaryResId
import com.bradara.android.core.ui.playerclubstats.secondaryResId
import com.bradara.android.core.ui.playerclubstats.select
import com.bradara.android.core.ui.playerclubstats.senaryResId
import com.bradara.android.core.ui.playerclubstats.sumValues
import com.bradara.android.core.ui.playerclubstats.tertiaryResId
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.language.DefType
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.stats.common.models.PlayerStatsTypeGroup
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import dagger.Module
import dagger.hilt.InstallIn

/**
 * Carries Dagger and Hilt module annotations on a plain class whose only constructor argument is
 * the Context; the Context is read only when createClubStats resolves female section title
 * resources.
 */
@Module
@InstallIn
class StatsCreator(private val context: Context) {

    /**
     * Builds a player's sections from already grouped data; position is passed through unchanged,
     * theme colours the disciplinary and goalkeeping charts, and showAveragePerMatch decides
     * whether key stat rows other than appearances get a per-match subtitle.
     */
    fun createPlayerStats(position: PlayerFieldPosition?, data: List<PlayerStatsCollapsibleModel>, theme: Theme, showAveragePerMatch: Boolean): PlayerStats {
        // One nullable slot per section; each slot is filled only when its group appears in data,
        // and a later entry for the same group overwrites an earlier one.
        var keyStats: PlayerStats.KeyStats? = null
        var attackingStats: AttakingStats? = null
        var defendingStats: DefendingStats? = null
        var diciplinaryStats: DisciplinaryStats? = null
        var distributionStats: DistributionStats? = null
        var goalkeepingStats: GoalkeepingStats? = null

        // Destructuring takes the first two components of each PlayerStatsCollapsibleModel: the
        // group and its statistic list.
        data.forEach { (playerStatsTypeGroup, statistics) ->
            val groupNameResId = playerStatsTypeGroup.groupNameResId
            when (playerStatsTypeGroup) {
                is PlayerStatsTypeGroup.Key -> keyStats = statistics.select(playerStatsTypeGroup.types).map {
                    // Appearances never show a per-match average, because an average of matches
                    // per match carries no information; every other key stat follows the caller's
                    // flag.
                    val showAverage = when (it.type) {
                        Type.matches_appearance -> false
                        else -> showAveragePerMatch
                    }
                    // The subtitle appears only when the average is enabled and averagePerMatch is
                    // present. For example, with the flag on and an average of 1.5 it is built
                    // from player_season_stats_avg_match with "1.5", while appearances get null.
                    // displayName is force-unwrapped, so a statistic without one throws.
                    LabelValueTableItem(
                        value = it.formattedValue,
                        label = it.displayName!!,
                        subLabel = if (showAverage.and(it.averagePerMatch!=null)) ComposeStringBuilder(R.string.player_season_stats_avg_match, it.averagePerMatch!!.toString()) else null,
                        showAverage = showAverage
                    )
                }.toList().let { PlayerStats.KeyStats(groupNameResId, it) }

                is PlayerStatsTypeGroup.Attacking -> attackingStats = createAttackingStats(groupNameResId, statistics)
                is PlayerStatsTypeGroup.Defending -> defendingStats = createDefendingStats(groupNameResId, statistics)
                is PlayerStatsTypeGroup.Diciplinary -> diciplinaryStats = createDisciplinaryStats(statistics, theme, groupNameResId)
                is PlayerStatsTypeGroup.Distribution -> distributionStats = createDistributionStats(groupNameResId, statistics)
                is PlayerStatsTypeGroup.Goalkeeping -> goalkeepingStats = createGoalkeepingStats(statistics, theme, groupNameResId)
            }
        }
        // Sections whose group never appeared in data stay null here, which lets the UI skip them.
        return PlayerStats(
            position,
            keyStats,
            attackingStats,
            defendingStats,
            diciplinaryStats,
            distributionStats,
            goalkeepingStats
        )
    }

    /**
     * Builds the club sections for one phase. competitionId and contextHelper are used only to
     * decide whether section titles need the female variant, and theme supplies chart and card
     * colours.
     */
    fun createClubStats(phaseData: List<ClubStatsCollapsibleModel>, theme: Theme, competitionId: String, contextHelper: ContextStringsHelper): ClubStats {
        // Same slot pattern as the player builder, with an extra Goalscorers slot; a missing group
        // leaves its slot null and a repeated group overwrites it.
        var keySectionModel: ClubStats.KeyStats? = null
        var goalSectionModel: ClubStats.GoalScorersStats? = null
        var attackingSectionModel: AttakingStats? = null
        var defensiveSectionModel: DefendingStats? = null
        var disciplinarySectionModel: DisciplinaryStats? = null
        var distributionSectionModel: DistributionStats? = null
        var goalkeepingSectionModel: GoalkeepingStats? = null

        // Each entry supplies three components: the group, its statistics, and an optional
        // per-player list that only the Goalscorers branch reads.
        phaseData.forEach { (teamStatsTypeGroup, statistics, groupPlayerStats) ->
            val competition = contextHelper.competitionRepository.getCompetitionMetaData(competitionId)
                ?: contextHelper.defaultCompetitionProvider.getDefaultCompetitionMetaData()
            // The competition metadata, falling back to the default competition when the lookup
            // returns null, and its edition are fetched again for every group entry. Only the
            // first configured gender counts, and an empty gender list gives null, which keeps the
            // default titles.
            val gender = contextHelper.competitionEditionRepository.getCompetitionEdition(competition).configuration.gender.firstOrNull()
            // Starts from the group's own title and may be replaced below; every branch of the
            // next when uses this value, not the group's resource directly.
            var sectionHeaderResId = teamStatsTypeGroup.groupNameResId
            // Female competitions use the "_female" variant of the section title when the resource exists
            when (gender?.let { Gender.valueOf(it) }) {
                // Gender.valueOf needs the string to match a constant name exactly; any other
                // value makes it throw before this when is reached.
                Gender.MALE -> {}
                // Female editions look up a sibling string resource by name. A header whose entry
                // name is "stats_key" would be looked up as "stats_key_female".
                Gender.FEMALE -> {
                    val female = context.resources.getResourceEntryName(sectionHeaderResId) + "_female"
                    // getIdentifier returns 0 when no resource has that name, so the check below
                    // keeps the default title for groups that have no female variant.
                    val resId = context.resources.getIdentifier(female, DefType.STRING.literal(), context.packageName)
                    if (resId != 0) {
                        sectionHeaderResId = resId
                    }
                }

                // An absent gender leaves the default title.
                null -> {}
            }
            // Dispatches on the group value. Five of the branches reuse the same private helpers
            // as the player builder, passing the possibly swapped title.
            when (teamStatsTypeGroup) {
                TeamStatsTypeGroup.Key -> {
                    // Narrows the statistics to the types this section can show; the win/draw/loss
                    // chart and the card list below both pick from this narrowed list.
                    val filteredStatistics = statistics.select(
                        listOf(Type.matches_appearance,
                            Type.matches_win,
                            Type.matches_draw,
                            Type.matches_loss,
                            Type.goals,
                            Type.goals_conceded,
                            Type.ball_possession,
                            Type.passes_accuracy,
                            Type.recovered_ball,
                            Type.tackles_won,
                            Type.clean_sheet,
                            Type.saves,
                            Type.distance_covered,
                            Type.yellow_cards,
                            Type.red_cards
                        ))

                    // Legend colours are picked by index modulo three, so win, draw and loss at
                    // indices 0, 1 and 2 get primary, secondary and tertiary, and a fourth entry
                    // would wrap back to primary.
                    val progressChartLegendData = listOf(
                        theme.colors.data.primary,
                        theme.colors.data.secondary,
                        theme.colors.data.tertiary
                    )

                    // May be null when the data has no appearances entry; ClubStats.KeyStats
                    // accepts it as is.
                    val gamesPlayed = findStatByType(Type.matches_appearance, filteredStatistics)
                    val chartData = filteredStatistics.select(listOf(Type.matches_win, Type.matches_draw, Type.matches_loss))
                    // Each legend item's percentage is its value taken through percentageOf
                    // against the sum of the win, draw and loss values. The sum comes from the
                    // same chartData, so the three shares are computed against one common total.
                    val chartItems = chartData.mapIndexed { index, chartdata ->
                        ChartLegendItem(
                            percentage = chartdata.value.percentageOf(chartData.sumValues()),
                            color = progressChartLegendData[index % progressChartLegendData.size],
                            label = chartdata.displayName!!,
                            value = chartdata.formattedValue
                        )
                    }

                    val styleGuide = theme.colors.support

                    // The card rows leave out matches and win/draw/loss, which are shown through
                    // gamesPlayed and the chart instead.
                    val keyStatsCard = filteredStatistics.select(
                        listOf(
                            Type.goals,
                            Type.goals_conceded,
                            Type.ball_possession,
                            Type.passes_accuracy,
                            Type.recovered_ball,
                            Type.tackles_won,
                            Type.clean_sheet,
                            Type.saves,
                            Type.distance_covered,
                            Type.yellow_cards,
                            Type.red_cards
                        ))
                        .map {

                            // Possession and pass accuracy are shown without a per-match average;
                            // every other card row may have one.
                            val showAverage = when (it.type) {
                                Type.ball_possession, Type.passes_accuracy -> false
                                else -> true
                            }

                            // Unlike the player builder, showAverage here depends only on the
                            // type, not on a caller flag. The subtitle still needs a non-null
                            // averagePerMatch.
                            LabelValueTableItem(
                                value = it.formattedValue,
                                label = it.displayName!!,
                                subLabel = if (showAverage && (it.averagePerMatch != null)) ComposeStringBuilder(
                                    R.string.player_season_stats_avg_match,
                                    it.averagePerMatch.toString()
                                ) else null,
                                showAverage = showAverage,
                                showColor = when (it.type) {
                                    // Only the two card counts are tinted; every other row has
                                    // showColor false and a null color.
                                    Type.yellow_cards -> true
                                    Type.red_cards -> true
                                    else -> false
                                },
                                color = when (it.type) {
                                    Type.yellow_cards -> styleGuide.yellow
                                    Type.red_cards -> styleGuide.red
                                    else -> null
                                }
                            )
                        }.toList()

                    // The unfiltered match counts and the narrowed list are both handed on, so the
                    // section can read statistics that have no card row.
                    keySectionModel = ClubStats.KeyStats(
                        sectionHeaderResId = sectionHeaderResId,
                        filteredStatistics = filteredStatistics,
                        gamesPlayed = gamesPlayed,
                        chartItems = chartItems,
                        keyStatsCard = keyStatsCard
                    )
                }

                TeamStatsTypeGroup.Goalscorers -> {
                    // A missing player list is treated as empty, which yields a section with no
                    // scorers, not a null section.
                    val playerStats = groupPlayerStats ?: emptyList()
                    val listOfTocScorers: MutableList<ListItemModel> = mutableListOf()
                    var tocScorers: ListItemModel? = null
                    playerStats.forEach {
                        val player = it.player
                        // A player counts as a scorer only when a goals entry with a value above
                        // zero exists; its formatted value becomes the right-hand text.
                        val goalCount = it.statistics?.firstOrNull { it.type == Type.goals && it.value > 0f }?.formattedValue
                        // Players with no player model or no positive goals entry produce null and
                        // are skipped. The variable is reassigned on every pass, so a skipped
                        // player never reuses the previous item.
                        tocScorers = if ((player == null) || (goalCount == null)) null else {
                            // A missing image URL becomes an empty string, because ListItemModel
                            // takes a non-null image.
                            val imageUrl = player.imageUrl ?: ""
                            ListItemModel(
                                id = player.id,
                                image = imageUrl,
                                headline = player.displayName,
                                subhead = player.subtitle,
                                rightText = goalCount
                            )
                        }
                        // Scorers keep the order of the incoming player list; nothing here sorts
                        // them by goal count.
                        tocScorers?.let { listOfTocScorers.add(it) }
                    }
                    // This overwrites any section built from an earlier Goalscorers entry in
                    // phaseData.
                    goalSectionModel = ClubStats.GoalScorersStats(
                        sectionHeaderResId = sectionHeaderResId,
                        goalScorers = listOfTocScorers
                    )
                }

                TeamStatsTypeGroup.Attacking -> {
                    attackingSectionModel = createAttackingStats(sectionHeaderResId, statistics)
                }

                TeamStatsTypeGroup.Defending -> {
                    defensiveSectionModel = createDefendingStats(sectionHeaderResId, statistics)
                }

                TeamStatsTypeGroup.Disciplinary -> {
                    disciplinarySectionModel = createDisciplinaryStats(statistics, theme, sectionHeaderResId)
                }

                TeamStatsTypeGroup.Distribution -> {
                    distributionSectionModel = createDistributionStats(sectionHeaderResId, statistics)
                }

                TeamStatsTypeGroup.Goalkeeping -> {
                    goalkeepingSectionModel = createGoalkeepingStats(statistics, theme, sectionHeaderResId)
                }
            }
        }
        return ClubStats(
            keySection = keySectionModel,
            goalScorersSection = goalSectionModel,
            attackingSection = attackingSectionModel,
            defensiveSection = defensiveSectionModel,
            disciplinarySection = disciplinarySectionModel,
            distributionSection = distributionSectionModel,
            goalkeepingSection = goalkeepingSectionModel
        )
    }

    /**
     * Shared by both builders; splits the statistics into colour-tinted card rows and plain foul
     * rows.
     */
    private fun createDisciplinaryStats(filteredStatistics: List<StatisticDataModel>, theme: Theme, sectionHeaderResId: Int): DisciplinaryStats {
        val styleGuide = theme.colors.support
        // Every card row has showColor true; yellow and red cards take the support palette colour
        // of the same name, and any other type would get a null color.
        val disciplineCards = filteredStatistics.select(listOf(Type.yellow_cards, Type.red_cards))
            .map {
                LabelValueTableItem(
                    value = it.formattedValue,
                    label = it.displayName!!,
                    showColor = true,
                    color = when (it.type) {
                        Type.yellow_cards -> styleGuide.yellow
                        Type.red_cards -> styleGuide.red
                        else -> null
                    }
                )
            }.toList()
        // Fouls become plain label/value rows without colour or average.
        val fouls = filteredStatistics.select(
            listOf(
            Type.fouls_committed,
            Type.fouls_committed_in_defensive_third,
            Type.fouls_committed_in_own_half,
            Type.fouls_suffered))
            .map {
                LabelValueItem(
                    label = it.displayName!!,
                    value = it.formattedValue
                )
            }.toList()
        return DisciplinaryStats(
            sectionHeaderResId = sectionHeaderResId,
            disciplineCards = disciplineCards,
            fouls = fouls
        )
    }

    /**
     * Shared by both builders; gathers recovery rows, conceded attempt rows, a tackle total with
     * won and lost details, and clearance attempted and completed.
     */
    private fun createDefendingStats(sectionHeaderResId: Int, filteredStatistics: List<StatisticDataModel>): DefendingStats {

        // These rows are passed on as the recoveries field, even though the local name says
        // tackles.
        val tackles: List<LabelValueItem> = filteredStatistics.select(
            listOf(
                Type.recovered_ball,
                Type.blocked,
                Type.own_goal_conceded,
                Type.penalty_conceded
            ))
            .map {
                LabelValueItem(
                    it.displayName!!,
                    it.formattedValue
                )
            }
        val attempts = filteredStatistics.select(listOf(
            Type.attempts_on_target_conceded,
            Type.attempts_off_target_conceded,
            Type.woodwork_conceded
        ))
            .map {
                LabelValueItem(
                    it.displayName!!,
                    it.formattedValue
                )
            }
        // Each findStatByType result may be null when that type is absent, and the nested section
        // models receive the null as is.
        val tacklesTotal = findStatByType(Type.tackles, filteredStatistics)
        val tacklesDetails = filteredStatistics.select(listOf(Type.tackles_won, Type.tackles_lost))
        val clearanceAttemtp = findStatByType(Type.clearance_attempted, filteredStatistics)
        val clearanceCompleted = findStatByType(Type.clearance_completed, filteredStatistics)

        return DefendingStats(
            sectionHeaderResId = sectionHeaderResId,
            recoveries = tackles,
            tackles = DefendingStats.TacklesStats(
                total = tacklesTotal,
                tacklesDetails = tacklesDetails
            ),
            clearance = DefendingStats.ClearanceStats(
                attempted = clearanceAttemtp,
                completed = clearanceCompleted
            ),
            attemptsConceded = DefendingStats.AttemptsConcededStats(attempts)
        )
    }

    /**
     * Shared by both builders; builds the goals, attempts, assists and chances, set pieces, and
     * solo run parts of the attacking section from one statistic list.
     */
    private fun createAttackingStats(sectionHeaderResId: Int, filteredStatistics: List<StatisticDataModel>): AttakingStats {

        // The goals total serves both as a section value and as the base of every goal-type bar
        // ratio below.
        val goalsTotal = findStatByType(Type.goals, filteredStatistics)
        val goalsDetails: MutableList<StatisticDataModel> = mutableListOf()
        // The inside and outside penalty area goal entries are copied into a mutable list that
        // becomes goalsInsidePenaltyArea.
        goalsDetails.addAll(filteredStatistics.select(listOf(Type.goals_scored_inside_penalty_area, Type.goals_scored_outside_penalty_area)))
        val goalsStatistic = filteredStatistics.select(listOf(Type.goals_scored_with_right,
            Type.goals_scored_with_left,
            Type.goals_scored_head,
            Type.goals_scored_other,
            Type.own_goals_for))
        // Gives each goal type a fixed resource from the playerclubstats helpers; it becomes the
        // bar's touchDescription, and a type missing from this map would get null.
        val goalsTypes = mapOf(
            Type.goals_scored_with_right to secondaryResId,
            Type.goals_scored_with_left to tertiaryResId,
            Type.goals_scored_head to quaternaryResId,
            Type.goals_scored_other to quinaryResId,
            Type.own_goals_for to senaryResId,
        )
        val goalsByType: MutableList<HorizontalBarChartItem> = mutableListOf()
        goalsByType.addAll(
            goalsStatistic
            .map {
                // The ratio is the type's value through percentageOf against the goals total,
                // using 0f as the base when there is no goals entry.
                HorizontalBarChartItem(
                    label = it.displayName!!,
                    value = it.formattedValue,
                    ratio = it.value.percentageOf(goalsTotal?.value ?: 0f),
                    touchDescription = goalsTypes[it.type]
                )
            }.toList()
        )
        val attemptsTotal = findStatByType(Type.attempts, filteredStatistics)
        val attemptsOutOfArea: MutableList<StatisticDataModel> = mutableListOf()
        val attemptsInArea: MutableList<String> = mutableListOf()
        // This value is read from attempts_on_woodwork and is later stored as concededTotal.
        val attemptsConcessedTotal = findStatByType(Type.attempts_on_woodwork, filteredStatistics)
        val attemptsConceded: MutableList<StatisticDataModel> = mutableListOf()

        // Kotlin's mapOf keeps insertion order, so rows come out as on target, off target, then
        // blocked. Each value is the outside-penalty-area counterpart that is shown next to the
        // main figure, and blocked attempts have none.
        mapOf(
            Type.attempts_on_target to Type.attempts_on_target_outside_penalty_area,
            Type.attempts_off_target to Type.attempts_off_target_outside_penalty_area,
            Type.attempts_blocked to null
        ).forEach {
            // A type with no statistic is skipped entirely and adds to neither list, which keeps
            // attemptsOutOfArea and attemptsInArea the same length with matching indices.
            findStatByType(it.key, filteredStatistics)?.let { stat ->
                attemptsOutOfArea.add(stat)
                // Builds the bracketed caption of the counterpart, for example "(2 Outside box)"
                // for a formatted value of 2 and that display name. A missing counterpart, or
                // blocked attempts with no counterpart, give an empty string.
                val outOfArea = it.value?.let { type ->
                    findStatByType(type, filteredStatistics)
                        .let { stat: StatisticDataModel? ->
                            if (stat == null) "" else "(${stat.formattedValue} ${stat.displayName})"
                        }
                } ?: ""
                // This caption list is passed as attemptsInPenaltyArea, while the main statistics
                // go in as attemptsOutOfPenaltyArea.
                attemptsInArea.add(outOfArea)
            }
        }
        // Bar and post hits go into attemptsConceded, next to the woodwork total above.
        attemptsConceded.addAll(filteredStatistics.select(listOf(Type.attempts_on_bar, Type.attempts_on_post)))

        val assistAttackBigChances: MutableList<LabelValueItem> = mutableListOf()
        assistAttackBigChances.addAll(
            filteredStatistics.select(listOf(Type.assists, Type.attacks, Type.attack_organized, Type.big_chance))
            .map {
                LabelValueItem(
                    label = it.displayName!!,
                    value = it.formattedValue
                )
            }.toList()
        )
        // Penalties, corners, offsides and dribbling become table rows without average or colour.
        val penaltiesCornerOffsides: MutableList<LabelValueTableItem> = mutableListOf()
        penaltiesCornerOffsides.addAll(
            filteredStatistics.select(listOf(
            Type.penalty_scored,
            Type.penalty_miss,
            Type.penalty_awarded,
            Type.corners,
            Type.offsides,
            Type.dribbling))
            .map {
                LabelValueTableItem(
                    value = it.formattedValue,
                    label = it.displayName!!
                )
            }.toList()
        )
        val solo: MutableList<LabelValueItem> = mutableListOf()
        solo.addAll(
            filteredStatistics.select(listOf(
                Type.run_solo_into_attacking_third,
                Type.run_solo_into_key_play_area,
                Type.run_solo_into_penalty_area
            ))
            .map {
                LabelValueItem(
                    label = it.displayName!!,
                    value = it.formattedValue
                )
            }.toList()
        )
        // Each nested model groups the lists built above, and any total that was not found stays
        // null.
        return AttakingStats(
            sectionHeaderResId = sectionHeaderResId,
            goals = AttakingStats.GoalsStats(
                total = goalsTotal,
                details = goalsByType,
                goalsInsidePenaltyArea = goalsDetails
            ),
            attempts = AttakingStats.AttemptsStats(
                total = attemptsTotal,
                attemptsOutOfPenaltyArea = attemptsOutOfArea,
                attemptsInPenaltyArea = attemptsInArea,
                concededTotal = attemptsConcessedTotal,
                attemptsConceded = attemptsConceded
            ),
            assistAttackBigChances = AttakingStats.AssistAttackBigChancesStats(assistAttackBigChances),
            penaltiesCornerOffsides = AttakingStats.PenaltyCornersOffsidesStats(penaltiesCornerOffsides),
            runIntoArea = AttakingStats.RunIntoAreaStats(solo)
        )
    }

    /**
     * Shared by both builders; builds pass totals with attempted/completed pairs, cross figures,
     * and two delivery lists.
     */
    private fun createDistributionStats(sectionHeaderResId: Int, filteredStatistics: List<StatisticDataModel>): DistributionStats {
        val passesTotal = findStatByType(Type.passes_attempted, filteredStatistics)
        val passesPossession = findStatByType(Type.ball_possession, filteredStatistics)
        val passesAccuracy = findStatByType(Type.passes_accuracy, filteredStatistics)
        // Maps each attempted pass statistic to its completed counterpart, or to null when the
        // completed entry is missing. mutableMapOf keeps insertion order, so the pairs follow the
        // order in which select returns the attempted entries.
        val passesTypes = mutableMapOf<StatisticDataModel, StatisticDataModel?>()

        // attempted pass type -> matching completed pass type
        val passesPairs = mapOf(
            Type.passes_attempted to Type.passes_completed,
            Type.passes_short_attempted to Type.passes_short_completed,
            Type.passes_medium_attempted to Type.passes_medium_completed,
            Type.passes_long_attempted to Type.passes_long_completed,
            Type.passes_attempted_backward to Type.passes_completed_backward,
            Type.passes_attempted_to_left to Type.passes_completed_to_left,
            Type.passes_attempted_to_right to Type.passes_completed_to_right
        )
        // Only attempted types that are present become keys, so an absent attempted type adds no
        // pair at all.
        filteredStatistics.select(passesPairs.keys.toList()).forEach {
            // getValue throws when the type is not a key of passesPairs, so this lookup relies on
            // select returning only the requested attempted types.
            passesTypes[it] = findStatByType(passesPairs.getValue(it.type), filteredStatistics)
        }

        val crossTotal = findStatByType(Type.cross_accuracy, filteredStatistics)
        val crossAttemp = findStatByType(Type.cross_attempted, filteredStatistics)
        val crossCompleted = findStatByType(Type.cross_completed, filteredStatistics)
        // Free kick and possession rows are passed as deliveryInto, while the attacking third, key
        // play area and penalty area deliveries below go in as deliveryTo.
        val pasesDetails: MutableList<LabelValueTableItem> = mutableListOf()
        pasesDetails.addAll(
            filteredStatistics.select(listOf(Type.free_kick, Type.instance_of_possession))
            .map {
                LabelValueTableItem(
                    value = it.formattedValue,
                    label = it.displayName!!
                )
            }.toList()
        )
        val deliveryDetails: MutableList<LabelValueItem> = mutableListOf()
        deliveryDetails.addAll(
            filteredStatistics.select(listOf(
            Type.delivery_into_attacking_third,
            Type.delivery_into_key_play_area,
            Type.delivery_into_penalty_area
        ))
            .map {
                LabelValueItem(
                    label = it.displayName!!,
                    value = it.formattedValue
                )
            }.toList()
        )
        // The pass total reads passes_attempted, the same statistic that is also the first key of
        // the attempted/completed map.
        return DistributionStats(
            sectionHeaderResId = sectionHeaderResId,
            passes = DistributionStats.PassesStats(
                total = passesTotal,
                possession = passesPossession,
                accuracy = passesAccuracy,
                passesAttemptCompleted = passesTypes
            ),
            crosses = DistributionStats.CrossStats(
                total = crossTotal,
                attempted = crossAttemp,
                completed = crossCompleted),
            delivery = DistributionStats.DeliveryStats(
                deliveryInto = pasesDetails,
                deliveryTo = deliveryDetails
            )
        )
    }

    /**
     * Shared by both builders; collects save, claim and punch figures, two row lists, and a
     * two-colour chart of high versus low claims.
     */
    private fun createGoalkeepingStats(filteredStatistics: List<StatisticDataModel>, theme: Theme, sectionHeaderResId: Int): GoalkeepingStats{
        // Only two colours are used, so index 0 gets primary, 1 gets secondary, and any third item
        // would wrap to primary.
        val progressChartLegendData = listOf(theme.colors.data.primary, theme.colors.data.secondary)
        val saves = findStatByType(Type.saves, filteredStatistics)
        val claims = findStatByType(Type.claims, filteredStatistics)
        val punches = findStatByType(Type.punches, filteredStatistics)
        // This list holds saves on direct free kicks, indirect free kicks and penalties, and it is
        // passed on as goalsConceded.
        val goalsConceded = filteredStatistics.select(listOf(Type.saves_on_direct_free_kick, Type.saves_on_indirect_free_kick, Type.saves_on_penalty))
        // The actual goals conceded figure sits here beside clean sheets, as plain table rows.
        val cleanSheet = filteredStatistics.select(listOf(Type.goals_conceded, Type.clean_sheet))
            .map {
                LabelValueTableItem(
                    value = it.formattedValue,
                    label = it.displayName!!
                )
            }.toList()
        val claimsCrossDetails = filteredStatistics.select(listOf(Type.claims_high, Type.claims_low))
        // The high and low claim values are summed once, and each legend item's share is computed
        // against that sum, so the two shares use the same total.
        val amount = claimsCrossDetails.sumValues()
        val chartItems = claimsCrossDetails.mapIndexed { index, chartdata ->
            ChartLegendItem(
                percentage = chartdata.value.percentageOf(amount),
                color = progressChartLegendData[index % progressChartLegendData.size],
                label = chartdata.displayName!!,
                value = chartdata.formattedValue
            )
        }
        // Missing saves, claims or punches stay null, and when no claim details exist the chart
        // list is empty.
        return GoalkeepingStats(
            sectionHeaderResId = sectionHeaderResId,
            saves = saves,
            claims = claims,
            punches = punches,
            goalsConceded = goalsConceded,
            cleanSheet = cleanSheet,
            claimsCrossDetails = chartItems,
        )
    }
}
