/*
 * Turns one match's per-team statistics into a list of collapsible stat cards, wrapped in a flow.
 * loadMatchStatistics reads the team records from the match repository, picks the home and away
 * entries by team id, and pairs them in a match data model. It then has StatisticsSortingHelper
 * fill six row maps, one per category, and makes one card from each map. The maps live on the
 * helper rather than in the call, so each call clears them, fills a map, then copies its values
 * into a card. Cards with no rows are dropped, and any missing input gives a flow of one empty
 * list.
 */
package com.bradara.android.core.service

import android.content.Context
import com.bradara.android.core.component.statistics.StatisticsMatchDataModelImpl
import com.bradara.android.core.component.statistics.StatisticsTeamDataModelImpl
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.ui.matchdetail.statistics.StatisticsSortingHelper
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsibleCardViewModelImpl
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.bradara.features.stats.match.repository.MatchStatsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The application context supplies each card title twice: once in the device language and once in
 * English through LanguageHelper.
 */
class StatisticsService @Inject constructor(
    @ApplicationContext val context: Context,
    val competitionSwitcher: CompetitionSwitcher,
    val matchStatsRepository: MatchStatsRepository,
    val competitionStatsRepository: CompetitionStatsRepository,
) {

    /**
     * Returns a flow that emits one list. The list is computed before the flow is built, so all
     * repository and sorting work runs when this suspend function is called, not when the flow is
     * collected.
     */
    suspend fun loadMatchStatistics(
        matchId: String,
        homeTeamId: String,
        awayTeamId: String,
    ): Flow<List<StatsCollapsibleCardViewModel>> {

        // A null result skips everything and reaches the empty flow at the end. An empty list
        // passes this check and leaves both find results null.
        val statistics =
            matchStatsRepository.loadMatchStatistics(matchId)

        if (statistics != null) {

            // find keeps the first entry whose teamId equals the given id, so later duplicates for
            // the same team are ignored. The result is null when no entry matches.
            val homeTeamStats =
                statistics.find { it.teamId.equals(homeTeamId) }

            val awayTeamStats =
                statistics.find { it.teamId.equals(awayTeamId) }

            // The team id is passed apart from the possibly null model, and the result is
            // nullable, so a team without an entry can still be handled here.
            val homeTeamStatIs = StatisticsTeamDataModelImpl.fromStatsModel(
                teamId = homeTeamId,
                model = homeTeamStats
            )

            val awayTeamStatIs = StatisticsTeamDataModelImpl.fromStatsModel(
                teamId = awayTeamId,
                model = awayTeamStats
            )

            // This shadows the repository list, so from here on statistics means the match model.
            // It exists only when both sides converted to non-null values; otherwise the elvis
            // branch below yields an empty card list.
            val statistics =
                if (homeTeamStatIs != null && awayTeamStatIs != null)
                    StatisticsMatchDataModelImpl(
                        homeTeamStatIs,
                        awayTeamStatIs
                    )
                else null

            val viewModels = statistics?.let {
                val homeTeamStats =
                    it.homeTeamStats.listOfStats
                val awayTeamStats =
                    it.awayTeamStats.listOfStats
                // The sorting helper keeps its rows in shared maps, so they are reset first
                StatisticsSortingHelper.keyStatsRows.clear()
                StatisticsSortingHelper.attackingStatsRows.clear()
                StatisticsSortingHelper.distributionStatsRows.clear()
                StatisticsSortingHelper.defendingStatsRows.clear()
                StatisticsSortingHelper.goalkeepingStatsRows.clear()
                StatisticsSortingHelper.disciplinaryStatsRows.clear()

                // Key rows are built and turned into their card before the other categories are
                // built. Each card copies the map's values into a new ArrayList, so the card's
                // list is separate from the map that the next call clears.
                StatisticsSortingHelper.buildStatsRows(
                    StatisticsSortingHelper.keyStatTypes,
                    StatisticsSortingHelper.keyStatsRows,
                    homeTeamStats,
                    awayTeamStats
                )
                // The key card is the only one created with true as its last argument; all five
                // other cards pass false.
                val keyStatsViewModel =
                    StatsCollapsibleCardViewModelImpl.create(
                        context.getString(StatisticsSortingHelper.keyStatsTitleRes),
                        LanguageHelper.getEnglishString(context, StatisticsSortingHelper.keyStatsTitleRes),
                        ArrayList(StatisticsSortingHelper.keyStatsRows.values),
                        true
                    )

                // The other five categories are filled the same way, each with its own list of
                // stat types and its own row map.
                StatisticsSortingHelper.buildStatsRows(
                    StatisticsSortingHelper.attackingStatTypes,
                    StatisticsSortingHelper.attackingStatsRows,
                    homeTeamStats,
                    awayTeamStats
                )
                StatisticsSortingHelper.buildStatsRows(
                    StatisticsSortingHelper.distributionStatTypes,
                    StatisticsSortingHelper.distributionStatsRows,
                    homeTeamStats,
                    awayTeamStats
                )
                StatisticsSortingHelper.buildStatsRows(
                    StatisticsSortingHelper.defendingStatTypes,
                    StatisticsSortingHelper.defendingStatsRows,
                    homeTeamStats,
                    awayTeamStats
                )
                StatisticsSortingHelper.buildStatsRows(
                    StatisticsSortingHelper.goalkeepingStatTypes,
                    StatisticsSortingHelper.goalkeepingStatsRows,
                    homeTeamStats,
                    awayTeamStats
                )
                StatisticsSortingHelper.buildStatsRows(
                    StatisticsSortingHelper.disciplinaryStatTypes,
                    StatisticsSortingHelper.disciplinaryStatsRows,
                    homeTeamStats,
                    awayTeamStats
                )

                val attackingStatsViewModel =
                    StatsCollapsibleCardViewModelImpl.create(
                        context.getString(StatisticsSortingHelper.attackingTitleRes),
                        LanguageHelper.getEnglishString(context, StatisticsSortingHelper.attackingTitleRes),
                        ArrayList(StatisticsSortingHelper.attackingStatsRows.values),
                        false
                    )

                val distributionStatsViewModel =
                    StatsCollapsibleCardViewModelImpl.create(
                        context.getString(StatisticsSortingHelper.distributionTitleRes),
                        LanguageHelper.getEnglishString(context, StatisticsSortingHelper.distributionTitleRes),
                        ArrayList(StatisticsSortingHelper.distributionStatsRows.values),
                        false
                    )

                val defendingStatsViewModel =
                    StatsCollapsibleCardViewModelImpl.create(
                        context.getString(StatisticsSortingHelper.defendingTitleRes),
                        LanguageHelper.getEnglishString(context, StatisticsSortingHelper.defendingTitleRes),
                        ArrayList(StatisticsSortingHelper.defendingStatsRows.values),
                        false
                    )

                val goalkeepingStatsViewModel =
                    StatsCollapsibleCardViewModelImpl.create(
                        context.getString(StatisticsSortingHelper.goalkeepingTitleRes),
                        LanguageHelper.getEnglishString(context, StatisticsSortingHelper.goalkeepingTitleRes),
                        ArrayList(StatisticsSortingHelper.goalkeepingStatsRows.values),
                        false
                    )

                val disciplinaryStatsViewModel =
                    StatsCollapsibleCardViewModelImpl.create(
                        context.getString(StatisticsSortingHelper.disciplinaryTitleRes),
                        LanguageHelper.getEnglishString(context, StatisticsSortingHelper.disciplinaryTitleRes),
                        ArrayList(StatisticsSortingHelper.disciplinaryStatsRows.values),
                        false
                    )
                // The order of this list is the order of the returned cards. The filter removes
                // any category whose map stayed empty: if no goalkeeping types matched, for
                // example, five cards remain, keeping the order key, attacking, distribution,
                // defending, disciplinary.
                listOf(
                    keyStatsViewModel,
                    attackingStatsViewModel,
                    distributionStatsViewModel,
                    defendingStatsViewModel,
                    goalkeepingStatsViewModel,
                    disciplinaryStatsViewModel
                ).filter {
                    it.rows.isNotEmpty()
                }
            } ?: listOf()
            return flowOf(viewModels)
        }
        return flowOf(listOf())
    }
}
