/*
 * Builds a full FantasyViewModel from real use cases and repositories whose sources, caches,
 * store, API and preferences are stubs, then runs mixed polling under Robolectric. The stored
 * mixed value and the server's never match, so each poll sees a change and starts a game data
 * refresh, counted through getFixtures. The test waits for the first refresh and a burst event,
 * then advances the main looper by one heartbeat interval. It checks that exactly one more refresh
 * follows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.bradara.android.core.testing.settle
import com.bradara.android.core.testing.stub
import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TeamCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.MixedRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.data.source.DefaultTranslationDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.MixedDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.interactor.FetchPlayers
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays
import com.bradara.calmetra.uclfantasy.business.interactor.IngestDefaultTranslationUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.PollAndCacheLivePlayerPointsUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.mixed.PollMixed
import com.bradara.calmetra.uclfantasy.business.interactor.refresh.RefreshGameCreateFlowUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.refresh.RefreshGameDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.refresh.RefreshGameManageFlowUseCase
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatusTracker
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class FantasyViewModelTest {

    /**
     * theUnsafe is read by reflection to reach allocateInstance, which creates an object without
     * running any constructor.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** A config polled every second: its other fields are unset. */
    private val config = (unsafe.allocateInstance(Config::class.java) as Config).also {
        // The field is written by reflection because no constructor ran; the one-second looper
        // step later matches this interval.
        Config::class.java.getDeclaredField("heartbeatInterval").apply { isAccessible = true }.set(it, 1)
    }
    /** Counted on the IO threads that refresh the game data. */
    private val refreshes = AtomicInteger()

    /** Every interface answers by member name: the stored mixed value is 1, the server's is 2, and fixtures never load. */
    private inline fun <reified T> fake(): T =
        stub { name, _ ->
            when (name) {
                "getMixedPreferences" -> flowOf(1)
                "getUser", "getGameDaysData" -> flowOf(null)
                "getConfig" -> config
                "getMixedApiUrl" -> "mixed"
                "getMixed" -> Resource.Success(2)
                "getFixtures" -> emptyList<Any>().also { refreshes.incrementAndGet() }
                else -> null
            }
        }

    @Test
    fun aMixedChangeWhoseRefreshFailsIsRefreshedAgainOnTheNextPoll() {
        // The same store, preferences, API, gameplay repository and players source are handed to
        // several use cases, so they all see one set of stubs.
        val store = fake<Store>()
        val preferences = fake<PreferenceManager>()
        val api = fake<ApiHelper>()
        val gameplay = GameplayRepository(fake<GameplayDataSource>())
        val players = fake<PlayersDataSource>()
        // Use cases, repositories and helpers are real classes; only their data edges are stubs,
        // and NetworkStatusTracker gets the Robolectric application context.
        val model = FantasyViewModel(
            SavedStateHandle(), PollMixed(MixedRepository(fake<MixedDataSource>(), preferences), store, fake<EndpointManager>()),
            NetworkStatusTracker(ApplicationProvider.getApplicationContext()), FetchPlayers(players),
            RefreshGameDataUseCase(api, preferences, fake<FixtureCacheDataSource>(), fake<ConstraintsCacheDataSource>(), gameplay),
            RefreshGameCreateFlowUseCase(store, api, players, TeamRepository(fake<TeamDataSource>()), fake<ConstraintsCacheDataSource>(),
                fake<FixtureCacheDataSource>(), fake<PlayerCacheDataSource>(), fake<TeamCacheDataSource>()),
            RefreshGameManageFlowUseCase(store, api, preferences, fake<FixtureCacheDataSource>(), fake<ConstraintsCacheDataSource>(), gameplay),
            store, preferences, GetGameDays(gameplay), MenuItemDataHelper(store, fake<GameState>()),
            BustEndpointUseCase(fake<BusterDataSource>()),
            LivePlayerPointPollingHelper(PollAndCacheLivePlayerPointsUseCase(fake<FeedDataSource>(), preferences, store)),
            IngestDefaultTranslationUseCase(fake<DefaultTranslationDataSource>(), fake<TranslationsCacheDataSource>(), preferences),
        )
        // The first poll needs no looper advance, as the first settle shows.
        model.startMixedPolling()
        // Waits both for the first refresh and for burstEvent to hold a value, so the next step
        // starts only after the first change was handled.
        settle { refreshes.get() == 1 && model.burstEvent.value != null }
        // The server still reports 2 on the next poll, so the failed refresh is tried again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle { refreshes.get() == 2 }
        // An exact 2, not at least 2: the second poll refreshed once, and only once.
        assertEquals(2, refreshes.get())
    }
}
