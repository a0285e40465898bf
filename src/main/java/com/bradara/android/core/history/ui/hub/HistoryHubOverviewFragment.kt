/*
 * Builds the history hub overview screen: a multi-type list adapter and a one-shot RxJava load
 * that fills it. loadData starts six independent Single sections: presented-by, seasons, editors'
 * picks, popular matches, classic games and a combined statistics block. It zips them into one
 * result through HistoryOverviewCombiner, passes that through the history service and hands
 * success or failure to OverviewResultHandler. The fragment is also the season selector's click
 * listener, so the "all seasons" action switches the parent hub's tab and records a click event.
 */
package com.bradara.android.core.history.ui.hub

import androidx.appcompat.content.res.AppCompatResources
import callbacks.OverviewResultHandler
import com.google.firebase.c_2
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.compstats.CompStatsApiFactory
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.history.service.HistoryContextMapper
import com.bradara.android.core.history.service.HistoryFunctionAdapter
import com.bradara.android.core.history.service.HistoryFunctionWrapper
import com.bradara.android.core.history.service.HistoryOverviewCombiner
import com.bradara.android.core.history.service.HistoryResultMapper
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.HistoryServiceFunction
import com.bradara.android.core.history.service.HistoryServiceOnSubscribe
import com.bradara.android.core.history.ui.component.adapter.HistoryBaseAdapter
import com.bradara.android.core.history.ui.component.adapter.HistoryHubOverviewAdapter
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryClassicGamesAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryEditorsPickArticleAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryEditorsPickVideoAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistoryPopularMatchesAdapterDelegate
import com.bradara.android.core.history.ui.component.adapterdelegate.HistorySeasonSelectorAdapterDelegate
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.history.ui.component.viewholder.season.HistorySeasonViewHolder
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.rest.service.StatisticsCardMapper
import com.bradara.android.core.rest.service.StatisticsFunctionAdapter
import com.bradara.android.core.rest.service.StatisticsHubService
import com.bradara.android.core.rest.service.StatisticsResultMapper
import com.bradara.android.core.rest.service.StatisticsTitleMapper
import com.bradara.android.core.ui.card.statistics.StatisticsCardAdapterDelegate
import com.bradara.android.core.ui.card.statistics.datahelper.StatisitcsCardTitleInfo
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfigBuilder
import com.bradara.android.core.ui.feeditemdelegate.LegacyPresentedByDelegate
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import consumer.ConsumerAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject
import matches.PopularMatchesLoader
import zip.StatisticsZipper

/**
 * Implements HistorySeasonViewHolder.ClickListener so that buildAdapter can pass this fragment
 * into HistorySeasonSelectorAdapterDelegate, which routes all-seasons taps back to
 * onAllSeasonsClicked.
 */
@AndroidEntryPoint
@FragmentWithArgs
class HistoryHubOverviewFragment : HistoryHubBaseFragment(), HistorySeasonViewHolder.ClickListener {

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>

    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var themeProvider: ThemeProvider

    /**
     * Reads the theme, environment and resources once, then registers one delegate per item kind
     * the overview list can show. Every delegate built here shares the same theme instance.
     */
    override fun buildAdapter(): HistoryBaseAdapter {
        val theme: Theme = themeProvider.provideTheme()
        val environment = environment
        val resources = uiResources.provideResources() as CoreUiResources
        return HistoryHubOverviewAdapter().apply {
            delegatesManager.apply {
                addDelegate(LegacyPresentedByDelegate(theme))
                // Passing the fragment itself as the listener is what ties the season selector's
                // taps to onAllSeasonsClicked.
                addDelegate(HistorySeasonSelectorAdapterDelegate(this@HistoryHubOverviewFragment))
                addDelegate(HistoryEditorsPickArticleAdapterDelegate(theme, resources))
                addDelegate(HistoryEditorsPickVideoAdapterDelegate(theme, environment))
                addDelegate(defaultDelegate(null, null))
                addDelegate(HistoryClassicGamesAdapterDelegate())
                addDelegate(HistoryPopularMatchesAdapterDelegate(theme, null))
                addDelegate(StatisticsCardAdapterDelegate(theme))
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity; requireContext below would throw if it ran
     * while detached.
     */
    override fun loadData() {
        if (activity != null) {
            val service = historyService
            val context = requireContext()

            // One title object is shared by the team card mapper, both player statistic loads and
            // the final title mapper, so every statistics card reads its heading from the same
            // per-type map.
            val info = StatisitcsCardTitleInfo(context.getString(2132017508))
            val type = Statistic.Type.TITLE_WIN
            info.addTitle(type, context.getString(2132017507))
            val type1 = Statistic.Type.GOALS_FOR
            info.addTitle(type1, context.getString(2132017506))
            val type2 = Statistic.Type.MATCHES_PLAYED
            info.addTitle(type2, context.getString(2132017505))

            // The config for player statistics: circular logos, an image URL template filled per
            // player through %s, and a placeholder drawable for missing images.
            val playerCardConfig = StatisticsInnerCardConfigBuilder().apply {
                imageUrlTemplate = "https://img.example/imgml/site/elements/players/history/%s.jpg"
                logoShape = StatisticsInnerCardConfigBuilder.LogoShape.CIRCLE
                placeholderDrawable = AppCompatResources.getDrawable(context, 2131232596)
            }.build()
            // The team statistics card config only sets a fixed logo drawable.
            val teamCardConfig = StatisticsInnerCardConfigBuilder().apply {
                logoDrawable = AppCompatResources.getDrawable(context, 2131231778)
            }.build()

            // This source has no onErrorReturnItem, unlike the sections below, so an error here
            // fails the whole zip and reaches the error handler.
            val presentedBy = Single.create(HistoryServiceOnSubscribe(service, 2))
            // Each content section ends in onErrorReturnItem(ResponseWrapper(null)), so a failed
            // section becomes an empty wrapper instead of an error; Single.zip would otherwise
            // fail the entire overview.
            val seasons = service.seasonProvider.getSeasons(context)
                .map(HistoryFunctionAdapter(HistoryResultMapper(11), 20))
                .map(HistoryFunctionAdapter(HistoryResultMapper(12), 21))
                .onErrorReturnItem(ResponseWrapper(null))

            val contentProvider = service.contentProvider
            val editorsPicks = contentProvider.getEditorsPicks(context)
                .map(HistoryFunctionAdapter(HistoryContextMapper(context, 0), 22))
                .map(HistoryFunctionAdapter(HistoryResultMapper(13), 23))
                .onErrorReturnItem(ResponseWrapper(null))
            val usage = HistoryPopularMatchesViewModel.ViewUsage.POPULAR_MATCHES
            // Uses flatMap rather than map because PopularMatchesLoader produces a further
            // asynchronous result for each popular-matches response.
            val popularMatches = contentProvider.getPopularMatches(context)
                .flatMap(HistoryFunctionAdapter(PopularMatchesLoader(10, service, context, usage), 15))
                .map(HistoryFunctionAdapter(HistoryResultMapper(8), 16))
                .onErrorReturnItem(ResponseWrapper(null))
            val classicGames = contentProvider.getClassicGames(context)
                .map(HistoryFunctionAdapter(HistoryResultMapper(16), 27))
                .map(HistoryFunctionAdapter(HistoryResultMapper(17), 28))
                .onErrorReturnItem(ResponseWrapper(null))

            // Top teams by title wins for the configured competition
            val titleWins = CompStatsApiFactory.create(context)
                .getStatistics(
                    listOf(UefaCoreConfiguration.getInstance().competition.competitionId).joinToString(","),
                    3,
                    0,
                    "TEAM",
                    "DESC",
                    null,
                    null,
                    setOf(type.statType.name),
                )
                .flattenAsObservable(StatisticsFunctionAdapter(StatisticsResultMapper(25), 5))
                .take(3)
                .toList()
                .map(StatisticsFunctionAdapter(StatisticsCardMapper(0, type, info, teamCardConfig), 7))
                .map(StatisticsFunctionAdapter(StatisticsResultMapper(26), 8))
                .onErrorReturnItem(ResponseWrapper(null))
            // Goals and matches played both use the player card config and the shared title info;
            // only their statistic type differs.
            val goals = StatisticsHubService.loadStatistic(context, null, null, type1, info, playerCardConfig)
            val matchesPlayed = StatisticsHubService.loadStatistic(context, null, null, type2, info, playerCardConfig)

            // Zips the three statistic Singles, flattens the zipped result into single items, maps
            // and re-collects them, then applies the shared titles. Any error anywhere in this
            // chain leaves the statistics section as a null wrapper.
            val statistics = Single.zip(titleWins, goals, matchesPlayed, StatisticsFunctionAdapter(StatisticsZipper(3), 1))
                .toObservable()
                .flatMapIterable(StatisticsFunctionAdapter(StatisticsResultMapper(23), 2))
                .map(c_2(29))
                .toList()
                .map(StatisticsFunctionAdapter(StatisticsTitleMapper(info, 0), 3))
                .map(StatisticsFunctionAdapter(StatisticsResultMapper(24), 4))
                .onErrorReturnItem(ResponseWrapper(null))

            // The combiner only runs after all six sources succeed or fall back to a null wrapper.
            // The subscription is kept in disposable so that it can be disposed later.
            disposable =
                Single.zip(
                    presentedBy,
                    seasons,
                    editorsPicks,
                    popularMatches,
                    classicGames,
                    statistics,
                    HistoryFunctionAdapter(HistoryOverviewCombiner(), 7),
                )
                    .flatMap(HistoryFunctionWrapper(HistoryServiceFunction(service, 3, 0), 5))
                    .subscribe(
                        ConsumerAdapter(OverviewResultHandler(this, 0), 12),
                        ConsumerAdapter(OverviewResultHandler(this, 1), 13),
                    )
        }
    }

    /**
     * The safe cast skips the tab switch when the parent is not a HistoryHubFragment, but the
     * click is still tracked.
     */
    override fun onAllSeasonsClicked() {
        (parentFragment as? HistoryHubFragment)?.selectTab(HistoryHubFragment.Tab.SEASONS)
        val map = hashMapOf("history_interaction" to "Tap all seasons")
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition("history_click", "Tap all seasons", "history", "history", map)
        )
    }

    companion object {
        /**
         * Zero is the overview tab's index.
         */
        const val defaultIndex = 0

        /**
         * Built once, when the class is initialized, so it captures whatever competition the
         * configuration singleton holds at that moment.
         */
        private val screenTracking =
            ScreenTrackingDefinition(
                "hub",
                "history",
                "history",
                null,
                null,
                true,
                null,
                UefaCoreConfiguration.getInstance().competition,
                "history/",
                null,
            )
    }
}
