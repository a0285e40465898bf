/*
 * Builds a `ClubMatchesFragmentAdapter` over a `SettingsFixture` and real match, eidos and
 * extra-info services whose remote APIs are null-answering `stub` proxies. It then feeds the
 * adapter `MatchItem`s dated relative to the current time and checks which position
 * `getCurrentMatchPosition` picks. Theme providers and resources are name-dispatching proxies that
 * return `defaultTheme`, so no real theming is needed.
 */
package com.bradara.android.core.ui.adapter

import android.app.Application
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.service.ExtraMatchInfoService
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.match.ui.data.ContentStatus
import com.bradara.feature.match.ui.data.GeneralInfo
import com.bradara.feature.match.ui.data.LineupStatus
import com.bradara.feature.match.ui.data.MatchTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.NoFooterData
import com.bradara.feature.match.ui.data.PlacementInformation
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.features.broadcasters.repository.BroadcasterRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.mas.repository.MasRepository
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Where the club detail's matches list opens: on the match closest to today. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubMatchesFragmentAdapterTest {

    /**
     * Supplies the application, Moshi, switcher and remote settings repository that the services
     * below share.
     */
    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val moshi = fixture.moshi
    private val switcher = fixture.switcher
    private val rsRepository = fixture.rsRepository

    /**
     * Dispatches on the method name: an identifier provider stub, `defaultTheme` for either theme
     * call, and null for anything else.
     */
    private val themes = stub<ThemeProvider> { name, _ ->
        when (name) {
            "getIdentifierProvider" -> stub<UefaThemeIdentifierProvider>()
            "createTheme", "getTheme" -> defaultTheme
            else -> null
        }
    }
    /**
     * Every call answers with a new empty resources stub.
     */
    private val uiResources = stub<UefaUiResourcesProvider<CoreUiResources>> { _, _ -> stub<CoreUiResources>() }

    private fun adapter(): ClubMatchesFragmentAdapter {
        // The same eidos wiring as `SettingsFixture.eidosRepository`, over an API that answers
        // null.
        val eidos = EidosRepository(EidosRemoteDataSource(stub()), EidosRoomDataSource(moshi, stub()), Environment.PROD, LikeDislikeLocalDataSource(app))
        // Shares the one eidos instance with its editorial content provider.
        val extra = ExtraMatchInfoService(eidos, Environment.PROD, MasRepository(stub()), BroadcasterRepository(stub()), EidosEditorialContentProvider(Environment.PROD, eidos))
        val matches = MatchRepository(MatchRemoteDataSource(stub()), MatchLocalDataSource())
        // Builds a real `CompetitionTheme` from the first three arguments of each call: a code, an
        // optional string and an optional phase, in that order.
        val themeFactory = stub<CompetitionTheme.Factory> { _, a ->
            CompetitionTheme(themes, uiResources, a!![0] as String, a[1] as String?, a[2] as ThemeCompetitionPhase?)
        }
        // The adapter's own theme is made through the same factory, for competition "1".
        return ClubMatchesFragmentAdapter(
            themeFactory, themeFactory.create("1"), fixture.settingsHelper(),
            MatchUnitCompositionMapper(themes, rsRepository, stub(), stub(), stub()), themes,
            MatchPollingService(MatchService(app, switcher, extra, rsRepository, matches), extra, rsRepository, matches),
        )
    }

    /**
     * Converts fractional days to milliseconds from now; for example, 2.5 days is 216,000,000 ms
     * ahead.
     */
    private fun inDays(days: Double) = Date(System.currentTimeMillis() + (days * 24 * 60 * 60 * 1000).toLong())

    /**
     * Puts the same id and date on both the item and its UI model; everything else is a fixed
     * upcoming league-phase match.
     */
    private fun match(id: String, date: Date) = MatchItem(
        id, MatchStatusModel.UPCOMING, null, "1", null, null, null, null, "League phase", date, 0,
        MatchUnitUiModel(
            id, null, date, null, MatchTeamData(UnknownTeamData(true), UnknownTeamData(false)), null, NoFooterData, null, null,
            PlacementInformation(ContentStatus.UPCOMING, null, LineupStatus.NOT_AVAILABLE, date),
            GeneralInfo("1", 2025, ThemeCompetitionPhase.TOURNAMENT, null, MatchStatusModel.UPCOMING), null,
        ),
        null, null, defaultTheme,
    )

    @Test
    fun theListOpensOnTheMatchClosestToTodayInWholeDaysTheEarlierOfATie() {
        val adapter = adapter()
        // With no items, the position is 0.
        assertEquals(0, adapter.getCurrentMatchPosition())

        adapter.setItems(listOf(match("a", inDays(-10.0)), match("b", inDays(-3.5)), match("c", inDays(2.5)), match("d", inDays(9.0))))
        // The distances in whole days are 10, 3, 2 and 9 (3.5 becomes 3 and 2.5 becomes 2), so "c"
        // at index 2 is closest.
        assertEquals(2, adapter.getCurrentMatchPosition())

        // 1.5 days back and 1.9 ahead are both one whole day away: the earlier in the list wins.
        adapter.setItems(listOf(match("a", inDays(-10.0)), match("b", inDays(-1.5)), match("c", inDays(1.9))))
        assertEquals(1, adapter.getCurrentMatchPosition())
    }
}
