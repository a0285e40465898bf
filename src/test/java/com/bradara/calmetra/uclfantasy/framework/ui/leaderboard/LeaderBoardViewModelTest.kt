/*
 * Tests the leaderboard view model against proxy fakes: its page state from the league bundle, its
 * match-day and phase drop-down, and the pager's load-more row. `viewModel` wires real
 * repositories, interactors and a `LeaderBoardPager` over fakes whose answers come from the test's
 * arguments. It then pumps the main looper until a drop-down item is selected and, when pages were
 * given, until an idle loader row is shown. Scripted leaderboard pages are handed out in order,
 * and each requested page number is recorded in `requestedPages` so tests can check retries.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicRankLeaderboard
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The fantasy leaderboard: its page state from the league, its drop-down, and the pager's load-more row. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LeaderBoardViewModelTest {

    /**
     * Reads the JVM's internal `Unsafe` singleton by reflection. Its `allocateInstance` creates
     * objects without running any constructor.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** An instance of a feed class with every field unset: only the fields these rules read matter here. */
    private inline fun <reified T> blank(): T = unsafe.allocateInstance(T::class.java) as T

    /**
     * The answer lambda gets the called member's name and its arguments. `orEmpty()` turns the
     * null that proxies pass for no-argument calls into an empty array.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args.orEmpty()) } as T

    /**
     * Builds a fixture with only the matchday id, the phase id and the shown value set; every
     * other field is null.
     */
    private fun fixture(mdId: Int, phId: Int, shown: Int) =
        Fixture(null, null, null, null, null, null, null, null, mdId, null, null, phId, null, null, shown, null, null, null)

    /**
     * Builds one private leaderboard page with `rows` blank entries in `rest` and `total` as the
     * member count. For example, `board(2, 3)` is a page with two of three members.
     */
    private fun board(rows: Int, total: Int) = PrivateLeaderboard(
        isDefaultLeague = null, isPublic = null, leagueCode = null, leagueId = "L", leagueName = null, lpGamedayId = null,
        notation = null, pointsGamedayId = null, shareLoad = "share", totalMembers = total, totalMembersNotation = null,
        rest = List(rows) { blank<LeaderboardItem>() }, self = emptyList(), initial = emptyList(),
    )

    /**
     * Collects the `page` of each answered private-leaderboard request, in call order. JUnit makes
     * a new test instance per test, so this list starts empty in each test.
     */
    private val requestedPages = mutableListOf<Int>()

    private fun viewModel(
        bundle: LeaderBoardBundle,
        eot: Boolean = false,
        fixtures: List<Fixture> = emptyList(),
        pages: List<Resource<PrivateLeaderboard>> = emptyList(),
    ): LeaderBoardViewModel {
        // The config is built without a constructor, so all its fields hold JVM defaults.
        val config = blank<Config>()
        val store = proxy<Store> { name, args ->
            when (name) {
                "isEot" -> eot
                "getConfig" -> config
                "getTranslation" -> args[0]
                else -> null
            }
        }
        // `getUser` answers with a flow emitting null; every other preference member returns null.
        val preferences = proxy<PreferenceManager> { name, _ -> if (name == "getUser") flowOf(null) else null }
        // `getFixtures` always emits a success holding the given fixtures.
        val feed = proxy<FeedDataSource> { name, _ -> if (name == "getFixtures") flowOf(Resource.Success(fixtures)) else null }
        // Each `getPrivateLeaderBoard` call takes the next scripted page. Once the pages run out,
        // and for any other league call, an error resource is returned.
        val answers = pages.iterator()
        val leagues = LeagueRepository(proxy<LeagueDataSource> { name, args ->
            when {
                // The page number is recorded only when a scripted answer is handed out.
                name == "getPrivateLeaderBoard" && answers.hasNext() ->
                    answers.next().also { requestedPages += (args[0] as PrivateLeaderboardParam).page }
                else -> Resource.Error<Any>(Throwable("not asked here"))
            }
        }, proxy<LeagueShareCacheDataSource> { _, _ -> null })
        // The bundle reaches the view model through `SavedStateHandle` under
        // `EXTRA_LEADERBOARD_BOARD_BUNDLE`. The `settle` that follows keeps the first page load
        // from racing the test's assertions.
        return LeaderBoardViewModel(
            SavedStateHandle(mapOf(EXTRA_LEADERBOARD_BOARD_BUNDLE to bundle)), store, preferences,
            GetFixtures(FeedRepository(feed, store), preferences),
            LeaderBoardPager(store, GetPublicLeaderboard(leagues), GetPrivateLeaderboard(leagues), GetPublicRankLeaderboard(leagues)),
        ).also { vm ->
            settle { vm.selectedDDItem.value != null && (pages.isEmpty() || vm.leaderboard.value.orEmpty().any { it == loaded }) }
        }
    }

    /**
     * An idle, visible loader row; `viewModel` waits for a leaderboard containing a row equal to
     * this.
     */
    private val loaded = BaseLBItemRow.LoaderItemRow(loading = false, hide = false)

    /** Runs the main looper, while the pager fetches in the background, until [done]. */
    private fun settle(done: () -> Boolean) {
        // Runs up to 1500 rounds of 20 ms each, about 30 s. Each round idles the looper before
        // checking, so `done` sees work already posted.
        for (i in 1..1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(20)
        }
        // The final idle also flushes anything posted after the last check, including when the
        // rounds ran out.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds a private league bundle with id `L` and `members` both as a number and as its text.
     */
    private fun privateLeague(members: Int) = LeaderBoardBundle("L", "League", members, "$members")

    @Test
    fun thePageStateFollowsTheLeagueKindItsMembersAndTheEndOfTheTournament() {
        // Builds a fresh view model per case with no pages, so `settle` waits only for a selected
        // drop-down item.
        fun state(bundle: LeaderBoardBundle, eot: Boolean = false) = viewModel(bundle, eot).leaderBoardPageState.value
        fun private(addMember: Boolean, invite: Boolean) =
            LeaderBoardPageState.PrivateLeaderBoardState(MenuItemVisibility(addMember, true), invite)
        // One member shows invite and hides add-member. Five members show add-member and hide
        // invite. Once the tournament has ended, both are hidden. An `OVERALL` public bundle gives
        // the public state.
        assertEquals(private(addMember = false, invite = true), state(privateLeague(1)))
        assertEquals(private(addMember = true, invite = false), state(privateLeague(5)))
        assertEquals(private(addMember = false, invite = false), state(privateLeague(5), eot = true))
        assertEquals(
            LeaderBoardPageState.PublicLeaderBoardState,
            state(LeaderBoardBundle("G", "Global", 9, "9", publicLeagueType = PublicLeaderboardType.OVERALL)),
        )
    }

    @Test
    fun theDropDownListsMatchDaysThenPhasesThenOverallWhichIsSelectedFirst() {
        // Fixtures 1 to 3 are shown and fall in phases 1 and 2. Fixture 4, the only one in phase
        // 3, has a shown value of 0.
        val vm = viewModel(
            privateLeague(5),
            fixtures = listOf(fixture(1, 1, 1), fixture(2, 1, 1), fixture(3, 2, 1), fixture(4, 3, 0)),
            pages = listOf(Resource.Success(board(0, 5))),
        )
        // Matchdays 1 to 3 come first with type 2, then phases 1 and 2 with type 3, then overall
        // with type 1. Matchday 4 and phase 3 are absent.
        assertEquals(
            listOf("md1" to 2, "md2" to 2, "md3" to 2, "ph1" to 3, "ph2" to 3, "overall" to 1),
            vm.dropDownItems.value!!.map { it.id to it.data!!.optType },
        )
        assertEquals("overall", vm.selectedDDItem.value!!.id)
        // Stepping back from `overall`, the last entry, selects the entry before it, `ph2`.
        vm.previousDropDownItem()
        assertEquals("ph2", vm.selectedDDItem.value!!.id)
    }

    @Test
    fun theLoadMoreRowHidesOnceAllMembersAreLoadedAndAFailedPageIsAskedAgain() {
        // The league has three members. The first page holds two of them, the second request
        // fails, and the third holds the last one.
        val vm = viewModel(
            privateLeague(3),
            pages = listOf(Resource.Success(board(2, 3)), Resource.Error(Throwable("offline")), Resource.Success(board(1, 3))),
        )
        // `single()` also asserts that the list holds exactly one loader row.
        fun loader() = vm.leaderboard.value!!.filterIsInstance<BaseLBItemRow.LoaderItemRow>().single()
        // `asked` is the total number of requests expected after this load. `settle` waits for
        // that count and for the loader to stop loading.
        fun loadMore(asked: Int) {
            vm.loadMoreLeaderboardItem()
            settle { requestedPages.size == asked && !loader().loading }
        }
        fun rows() = vm.leaderboard.value!!.count { it is BaseLBItemRow.LBItemRow }
        // After the first page, 2 of 3 members are listed, so the loader stays visible.
        assertEquals(false to 2, loader().hide to rows())
        loadMore(asked = 2)
        // The failed page adds no rows and leaves the loader visible.
        assertEquals(false to 2, loader().hide to rows())
        loadMore(asked = 3)
        // The retried page brings the rows to 3, equal to `totalMembers`, so the loader hides.
        assertEquals(true to 3, loader().hide to rows())
        // The failed page 2 is asked for again with the same number, not skipped.
        assertEquals(listOf(1, 2, 2), requestedPages)
    }
}
