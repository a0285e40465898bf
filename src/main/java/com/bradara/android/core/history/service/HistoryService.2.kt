package com.bradara.android.core.history.service

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HistoryService {

    /**
     * Each collection rebuilds the titles and config from the given context and emits the whole
     * list once rather than streaming partial results.
     */
    fun loadSeasonHubOverviewTab(
        context: Context,
        seasonId: Int,
    ): Flow<List<Any>> = flow {
        val statisticsTitles = StatisitcsCardTitleInfo(
            title = context.getString(R.string.core_History_SeasonStats_Title),
        ).apply {
            setTitleForType(
                "KEY_SEASON_STATS",
                context.getString(R.string.core_History_SeasonStats_Key_Title),
            )
            setTitleForStatisticType(
                Statistic.Type.GOALS_FOR,
                context.getString(R.string.core_History_AllStatsPlayer_TopGoalscorers),
            )
            setTitleForStatisticType(
                Statistic.Type.MATCHES_PLAYED,
                context.getString(R.string.core_History_AllStatsPlayer_MostAppearances),
            )
            setTitleForKey(
                "KEY_GOALS_SCORED",
                context.getString(R.string.core_History_SeasonStats_GoalsScored),
            )
            setTitleForKey(
                "KEY_AVG_PER_MATCH",
                context.getString(R.string.core_History_SeasonStats_GoalsPerMatch),
            )
            setTitleForKey(
                "KEY_MATCHES_PLAYED",
                context.getString(R.string.core_History_SeasonStats_MatchesPlayed),
            )
        }
        val innerCardConfig = StatisticsInnerCardConfigBuilder()
            .apply {
                // The %s is a format placeholder, so the URL has to keep it.
                fallbackImageUrl = "https://images.example/imgml/elements/players/history/%s.jpg"
                logoShape = StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE
                logo = AppCompatResources.getDrawable(context, R.drawable.ic_historySeasonStatsTrophy)
            }.build()
        // Changing the order of these sources moves which item sits ahead of the banner.
        val items = flattenToList(
            loadBestMemories(context, seasonId),
            loadFinalAndSemiFinalMatchesBySeason(
                context = context,
                seasonId = seasonId,
                viewUsage = HistoryPopularMatchesViewModel.ViewUsage.SEASON_MATCHES,
            ),
            statisticsHubService.loadHistoricalSeasonInNumbersStatistics(
                seasonId = seasonId.toString(),
                roundIndex = CompetitionPhaseModel.TOURNAMENT,
                statisticsTitles = statisticsTitles,
                innerCardConfig = innerCardConfig,
            ),
            loadSeasonHubStandings(context, seasonId),
        )
        // The banner goes in after the sources are combined, so index 1 counts positions in the
        // combined list and places it second, after whatever the first source yields.
        items.insertSrpBanner(BANNER_INDEX)
        emit(items)
    }

    private suspend fun loadTeamsBySeason(
        seasonId: Int,
        phase: String,
    ) = coroutineScope {
        competitionRepository.loadRoundParticipants(phase, seasonId.toString())
    }

    companion object {
        /**
         * Zero-based, so the banner becomes the second entry.
         */
        private const val BANNER_INDEX = 1
    }
}
