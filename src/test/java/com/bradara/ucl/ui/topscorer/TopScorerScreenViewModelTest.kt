/*
 * Builds TopScorerScreenViewModel on the settings fixture, with a stubbed stats API whose
 * getPlayerRanking returns the test's list. It waits for Success and checks the card items. There
 * are three cases. A goals-only ranking is sorted with shared places and two full cards. A ranking
 * with assists keeps its delivered order, with ranks one to four and three full cards. A failed
 * call gives no cards and puts the criteria item first.
 */
package com.bradara.ucl.ui.topscorer

import android.app.Application
import android.os.Looper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.core.ads.service.SponsorsRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.feature.stats.common.models.PlayerStatistic
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.hub.di.IStatsConfiguration
import com.bradara.feature.topscorer.TopScorerCardItem
import com.bradara.feature.topscorer.TopScorerRankingCriteriaItem
import com.bradara.feature.topscorer.TopScorerUiData
import com.bradara.feature.topscorer.data.TopScorerRepository
import com.bradara.features.stats.competition.di.ICompetitionStatsApi
import com.bradara.features.stats.competition.repository.CompetitionStatsDataSource
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.haroldadmin.cnradapter.NetworkResponse
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The top scorer screen's ranking, on the stats service's answer and the shipped remote settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopScorerScreenViewModelTest {

    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val moshi = fixture.moshi
    private val competition = fixture.competition
    private val fallbacks = fixture.fallbacks
    private val helper = fixture.getter
    private val switcher = fixture.switcher
    private val rsRepository = fixture.rsRepository

    /**
     * The theme provider answers getIdentifierProvider with a nested stub and every other call
     * with null.
     */
    private val themes = stub<ThemeProvider> { name, _ ->
        if (name == "getIdentifierProvider") stub<UefaThemeIdentifierProvider>() else null
    }

    /** The season asked for, and the stats service's player ranking ([ranking] throws to fail the call). */
    private fun viewModel(ranking: () -> List<PlayerStatistic>): TopScorerScreenViewModel {
        // Installs the fixture's settings helper in the shared SettingsHelperV2 before each view
        // model is built.
        SettingsHelperV2.initialiseSettingsHelperV2(fixture.settingsHelper())
        // ranking() runs inside the stub at request time, so a throwing lambda fails the stats
        // call itself, not viewModel().
        val statsApi = stub<ICompetitionStatsApi> { name, _ ->
            if (name == "getPlayerRanking") NetworkResponse.Success<List<PlayerStatistic>, Unit>(ranking()) else null
        }
        // The empty eidos repository and the fixed season "2025" feed the repository; only the
        // ranking varies between tests.
        val repository = TopScorerRepository(
            app,
            fixture.eidosRepository(),
            // The active season answers at once, so the ranking may load before construction ends.
            stub<IStatsConfiguration> { _, _ -> "2025" },
            CompetitionStatsRepository(CompetitionStatsDataSource(statsApi)),
        )
        return TopScorerScreenViewModel(
            app, competition, null,
            SponsorsService(SponsorsRepository(app, moshi, rsRepository, stub()), switcher, helper, fallbacks),
            repository, helper, ArticleTrackingHelper(app, stub(), helper, fallbacks, rsRepository), Environment.PROD,
            switcher, stub(), rsRepository, themes, stub(),
        )
    }

    /**
     * Goals come first, then any extras, each as a float statistic. For example, scorer("a", 5,
     * "assists" to 3) gives goals 5.0 and assists 3.0.
     */
    private fun scorer(id: String, goals: Int, vararg extra: Pair<String, Int>) = PlayerStatistic(
        id,
        (listOf("goals" to goals) + extra).map { (type, value) -> StatisticModel(type, null, null, null, value.toFloat()) },
        null, null, null,
    )

    /**
     * Polls for up to 5 seconds, idling the main looper and sleeping 5 ms between checks. If the
     * state is not Success by then, the cast throws.
     */
    private fun shown(viewModel: TopScorerScreenViewModel): TopScorerUiData {
        val until = System.currentTimeMillis() + 5_000
        while (viewModel.stateFlow.value !is UIState.Success && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return (viewModel.stateFlow.value as UIState.Success).data
    }

    /**
     * Keeps only the card items, dropping the criteria item and any other items.
     */
    private fun TopScorerUiData.cards() = items.filterIsInstance<TopScorerCardItem>()

    @Test
    fun scorersAreRankedByGoalsWithSharedPlacesAndTheLeadersHighlighted() {
        val data = shown(
            viewModel {
                // Delivered out of goal order: two players on six goals, one on none.
                listOf(scorer("four", 4), scorer("sixA", 6), scorer("none", 0), scorer("sixB", 6), scorer("three", 3))
            }
        )

        val cards = data.cards()
        // Sorted by goals (a stable sort keeps the delivered order of equals), no one without a goal.
        assertEquals(listOf("sixA", "sixB", "four", "three"), cards.map { it.topScorer.playerId })
        // The two leaders share first place; the next one is third.
        assertEquals(listOf(1, 1, 3, 4), cards.map { it.rank })
        // The two players sharing first place get full cards; the rest do not.
        assertEquals(listOf(true, true, false, false), cards.map { it.isFullCard })
        // Neither the first nor the last of the four cards has a divider.
        assertEquals(listOf(false, true, true, false), cards.map { it.addDivider })
        // The ranking criteria follow the cards.
        assertEquals(TopScorerRankingCriteriaItem::class, data.items[cards.size]::class)
    }

    @Test
    fun withAssistsOrMinutesTheDeliveredOrderStandsAndThreeAreHighlighted() {
        val data = shown(
            viewModel {
                listOf(scorer("a", 5, "assists" to 3), scorer("b", 5, "assists" to 1), scorer("c", 6), scorer("d", 2))
            }
        )

        val cards = data.cards()
        // When assists are present, c with six goals stays third behind a and b on five, so no
        // sort by goals happens.
        assertEquals(listOf("a", "b", "c", "d"), cards.map { it.topScorer.playerId })
        // Ranks follow position, so a and b do not share a place even though both have five goals.
        assertEquals(listOf(1, 2, 3, 4), cards.map { it.rank })
        // The first three cards are full cards here, against two in the goals-only case.
        assertEquals(listOf(true, true, true, false), cards.map { it.isFullCard })
        // A player with no assists statistic shows 0.
        assertEquals(listOf(3, 1, 0, 0), cards.map { it.topScorer.assists })
    }

    @Test
    fun aFailedRankingCallShowsTheScreenWithoutCards() {
        // The IOException from the ranking call still ends in a Success state.
        val data = shown(viewModel { throw IOException("offline") })

        assertEquals(emptyList<TopScorerCardItem>(), data.cards())
        // With no cards, the ranking criteria item comes first.
        assertEquals(TopScorerRankingCriteriaItem::class, data.items.first()::class)
    }
}
