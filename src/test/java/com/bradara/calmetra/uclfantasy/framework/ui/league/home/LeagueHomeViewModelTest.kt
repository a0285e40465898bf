/*
 * Tests the league home view model's join flow and its previous-league tooltips using
 * dynamic-proxy fakes. `viewModel` builds the model over a fake league source whose join answer
 * the test chooses. That fake counts private-league loads in `privateLeagueLoads`. `join` collects
 * `effect` on a main-dispatcher scope, sends a join event and idles the main looper until an
 * effect arrives. The current user is set before joining, because the fake only answers for guid
 * `user-1`. `tearDown` cancels the collectors and clears that user afterwards.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.GetEveryTeams
import com.bradara.calmetra.uclfantasy.business.interactor.GetKebabMenuDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.UpdateFavTeam
import com.bradara.calmetra.uclfantasy.business.interactor.league.CreateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevMemberLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetLeagueIdsForNewJoinee
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.JoinLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReJoinLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeagueHomeViewModelTest {

    /** An interface answering the named members only (a suspend member's answer is its result). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Translations echo their key, so assertions can compare against translation keys. `isEot` is
     * false, and every other member returns null.
     */
    private val store = fake<Store> { name, args ->
        when (name) {
            "getTranslation" -> args[0]
            "isEot" -> false
            else -> null
        }
    }
    /**
     * Every game-state member returns a flow holding null.
     */
    private val gameState = fake<GameState> { _, _ -> MutableStateFlow(null) }
    /**
     * Counts `getPrivateLeague` calls on the fake. It only grows when a view model asks for
     * private leagues.
     */
    private var privateLeagueLoads = 0
    /**
     * Collectors launched here run on the Robolectric main looper. They start only when that
     * looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() {
        // Cancelling the scope stops the effect collectors. Clearing the user keeps this test's
        // guid from carrying into other tests.
        scope.cancel()
        CurrentUser.updateUser(null)
    }

    /**
     * `joinLeague` returns `joinAnswer` only for code `ABC123` and user `user-1`; any other pair
     * gets null. New-joinee league ids come back as an empty success.
     */
    private fun viewModel(joinAnswer: Resource<LeagueInfo>): LeagueHomeViewModel {
        val leagues = LeagueRepository(fake<LeagueDataSource> { name, args ->
            when (name) {
                "joinLeague" -> joinAnswer.takeIf { args[0] == "ABC123" && args[1] == "user-1" }
                "getPrivateLeague" -> flowOf(Resource.Success<PrivateLeague?>(null)).also { privateLeagueLoads++ }
                "getPublicLeague" -> flowOf(Resource.Success<PublicLeague?>(null))
                "getAllNewJoineeLeagueList" -> ResourceNew.Success(emptyList<String>())
                else -> null
            }
        }, fake<LeagueShareCacheDataSource> { _, _ -> null })
        // Game days and the user both answer with flows emitting null; every other preference
        // member returns null.
        val preferences = fake<PreferenceManager> { name, _ ->
            if (name == "getGameDaysData" || name == "getUser") flowOf(null) else null
        }
        // All league interactors share `leagues`, so each of the model's league calls reaches the
        // one fake and its load counter.
        return LeagueHomeViewModel(
            SavedStateHandle(), GetPrivateLeague(leagues), GetPublicLeague(leagues),
            GetEveryTeams(TeamRepository(fake<TeamDataSource> { _, _ -> Resource.Success(emptyList<Nothing>()) })),
            CreateLeague(leagues), JoinLeague(leagues), ReJoinLeague(leagues), ReActivateLeague(leagues, store),
            DeletePrevLeague(leagues), DeletePrevMemberLeague(leagues),
            UpdateFavTeam(GameplayRepository(fake<GameplayDataSource> { _, _ -> null })), store,
            JoinLeagueMessageSpannableString(ApplicationProvider.getApplicationContext()), gameState,
            GetKebabMenuDataUseCase(MenuItemDataHelper(store, gameState), preferences, store),
            GetLeagueIdsForNewJoinee(leagues),
        )
    }

    /** Joins with the code and returns the effects that the league home screen receives. */
    private fun join(model: LeagueHomeViewModel): List<LeagueHomeUiEffect> {
        val effects = mutableListOf<LeagueHomeUiEffect>()
        // The collector is launched before the event is sent, so it is in place before any effect
        // can be emitted.
        scope.launch { model.effect.collect { effects += it } }
        model.setEvent(LeagueHomeUiEvent.JoinLeague("ABC123", isThroughDeeplink = true))
        // Up to 100 rounds of idling plus 10 ms sleeps. The list is returned as soon as it holds
        // anything; otherwise it is returned after the last round, possibly empty.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return effects
            Thread.sleep(10)
        }
        return effects
    }

    @Test
    fun joiningALeagueRefreshesThePrivateLeaguesAndReportsTheAnswer() {
        // Gson fills only `guid`, which is the value the fake compares against `user-1`.
        CurrentUser.updateUser(Gson().fromJson("""{"guid":"user-1"}""", User::class.java))

        // A successful join carries the server message `You joined Friends`. It is expected back
        // as a success message, with `true` beside it.
        val joined = viewModel(Resource.Success(LeagueInfo("ABC123", 9, "Friends", 1), "You joined Friends"))
        val effects = join(joined)
        assertEquals(
            listOf(LeagueHomeUiEffect.SuccessJoinLeague(MessageData.success("You joined Friends"), true)),
            effects
        )
        // The private leagues are loaded again once the join succeeded.
        assertEquals(1, privateLeagueLoads)

        // A refused code shows the server's reason as a warning and loads nothing.
        privateLeagueLoads = 0
        // An error answer turns into one warning carrying the error's message, and no
        // private-league reload follows.
        val refused = join(viewModel(Resource.Error(Throwable("League is full"))))
        assertEquals(listOf(LeagueHomeUiEffect.ShowMessage(MessageData.warning("League is full"))), refused)
        assertEquals(0, privateLeagueLoads)
    }

    @Test
    fun aPreviousLeaguesTooltipSaysWhetherTheUserWasItsAdmin() {
        // Builds the home list from a private league holding one entry in its third list, which
        // the test treats as a previous league. The only `ReactivateOrRejoinLeague` row is then
        // picked out, and its tip is returned.
        fun tip(isAdmin: Int) = runBlocking {
            viewModel(Resource.Error(Throwable("not joined"))).createLeagueHomePageListItems(
                PrivateLeague(null, null, arrayListOf(PrivateLeagueItem(isAdmin, 0, 0, "CODE", "League", 1, 0, arrayListOf(), "share", 1, 2, "2", 7))),
                null, emptyList(), null,
            )
        }.filterIsInstance<LeagueUiItem.ReactivateOrRejoinLeague>().single().tip
        // Translations echo their key, so the tip is the key itself: `1` for admin gives the admin
        // key, and `0` gives the non-admin key.
        assertEquals("lgAdminTooltip", tip(1))
        assertEquals("lgNonAdminTooltip", tip(0))
    }
}
