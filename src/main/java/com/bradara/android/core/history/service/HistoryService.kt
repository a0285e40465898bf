package com.bradara.android.core.history.service

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.euro2016.R
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

class HistoryService(
    private val statisticsHubService: StatisticsHubService
) {

    /**
     * Cold flow: every collection runs all the loads below again and emits exactly one list.
     */
    fun loadHubOverviewTab(context: Context): Flow<List<Any>> = flow {
        val headerTitleInfo = StatisitcsCardTitleInfo(context.getString(R.string.core_History_AllStats_Title)).apply {
            setTitleForStatisticType(Statistic.Type.TITLE_WIN, context.getString(R.string.core_History_AllStats_MostTitles))
            setTitleForStatisticType(Statistic.Type.GOALS_FOR, context.getString(R.string.core_History_AllStatsPlayer_TopGoalscorers))
            setTitleForStatisticType(Statistic.Type.MATCHES_PLAYED, context.getString(R.string.core_History_AllStatsPlayer_MostAppearances))
        }

        val playerImageConfig = StatisticsInnerCardConfigBuilder()
            .setFallbackImageUrl("https://img.bradara.com/imgml/uefacom/elements/players/history/%s.jpg")
            .setLogoShape(StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE)
            .setPlaceholderDrawable(AppCompatResources.getDrawable(context, R.drawable.article_content_default_placeholder))
            .build()

        val logoImageConfig = StatisticsInnerCardConfigBuilder()
            .setTrophyDrawable(AppCompatResources.getDrawable(context, R.drawable.history_stats_trophy_id))
            .build()

        val sponsorBar = createLegacySponsorBarViewModel()

        val seasonsPicker = loadSeasonPicker()

        val editorsPick = loadEditorsPick(context)

        val popularMatches = loadPopularMatches(HistoryPopularMatchesViewModel.ViewUsage.POPULAR_MATCHES)

        val classicGames = loadClassicGamesForOverview(context)

        val wikiTopScorers = statisticsHubService.loadAllStatsMostTitles(headerTitleInfo, playerImageConfig, logoImageConfig)

        val result = flattenToList(
            sponsorBar,
            seasonsPicker,
            editorsPick,
            popularMatches,
            classicGames,
            wikiTopScorers)

        // Runs after flattening, so position 3 counts across the combined list of all sections,
        // not within any one section.
        result.insertSrpBanner(3)

        emit(result)
    }

    /**
     * channelFlow supplies the coroutine scope that async needs here, so the four loads run
     * concurrently, which a plain flow builder would not allow.
     */
    fun loadHubVideosTab(): Flow<List<Any>> = channelFlow {
        val result = arrayListOf<Any>(
            createLegacySponsorBarViewModel()
        )

        val loadStream1 = async { loadFeaturedVideoList() }
        val loadStream2 = async { loadClassicsVideoList() }
        val loadStream3 = async { loadFinalsVideoList() }
        val loadStream4 = async { loadLegendsVideoList() }

        // awaitAll keeps argument order, so sections always follow the sponsor bar as featured,
        // classics, finals, legends, whatever finishes first; one failed load fails the whole
        // flow.
        result += awaitAll(
            loadStream1,
            loadStream2,
            loadStream3,
            loadStream4
        )

        // Sends a read-only copy, so collectors never share the mutable list.
        send(result.toList())
    }
}
