/*
 * Checks that the leagues view model still emits a leagues list when every clubs request returns
 * an error. Dynamic-proxy fakes stand in for the store, the league, team and gameplay data sources
 * and the preferences. Real repositories and interactors wrap those fakes, and the view model is
 * built from them. The test observes `leagueList` forever and pumps the main looper until a value
 * arrives or the rounds run out. It then asserts that some value reached the observer.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.LeagueShareCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.TeamRepository
import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.GetEveryTeams
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.UpdateFavTeam
import com.bradara.calmetra.uclfantasy.business.interactor.league.CreateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevMemberLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.JoinLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReJoinLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric with a plain `Application` gives the test a real main `Looper`, which `LiveData`
 * observation and main-thread coroutines need on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaguesViewModelTest {

    /** An interface answering the named members only (a suspend member's answer is its result). */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun theLeaguesAreListedEvenWhenTheClubsCannotBeLoaded() {
        // The store echoes each translation key back (`args[0]`), says the tournament has not
        // ended, and returns null for every other member.
        val store = fake<Store> { name, args ->
            when (name) {
                "getTranslation" -> args[0]
                "isEot" -> false
                else -> null
            }
        }
        // Private leagues come back as an empty `PrivateLeague` and public leagues as an empty
        // list. Every other league call and every share-cache call returns null, so the view model
        // gets leagues but nothing else from this source.
        val leagues = LeagueRepository(fake<LeagueDataSource> { name, _ ->
            when (name) {
                "getPrivateLeague" -> flowOf(Resource.Success<PrivateLeague?>(PrivateLeague(arrayListOf(), null, null)))
                "getPublicLeague" -> flowOf(Resource.Success<PublicLeague?>(PublicLeague(emptyList())))
                else -> null
            }
        }, fake<LeagueShareCacheDataSource> { _, _ -> null })
        // The clubs request fails, as it does offline.
        val teams = GetEveryTeams(TeamRepository(fake<TeamDataSource> { _, _ ->
            Resource.Error<List<Team>?>(RuntimeException("offline"))
        }))
        // `getSponsor` answers with a flow emitting null; every other preference member returns
        // null.
        val preferences = fake<PreferenceManager> { name, _ -> if (name == "getSponsor") flowOf(null) else null }
        // All league interactors share the one `leagues` repository, so each league call the view
        // model makes reaches the same fake.
        val model = LeaguesViewModel(
            GetPrivateLeague(leagues), GetPublicLeague(leagues), teams,
            CreateLeague(leagues), JoinLeague(leagues), ReJoinLeague(leagues), ReActivateLeague(leagues, store),
            DeletePrevLeague(leagues), DeletePrevMemberLeague(leagues),
            UpdateFavTeam(GameplayRepository(fake<GameplayDataSource> { _, _ -> null })), store, preferences,
        )

        // `listed` stays null until the first emission; the loop below and the final assertion
        // read it.
        var listed: List<LeagueUiItem>? = null
        val observer = Observer<List<LeagueUiItem>> { listed = it }
        model.leagueList.observeForever(observer)
        // Each of up to 100 rounds runs the queued main-thread work and then sleeps 10 ms so
        // background work can post its result. Once `listed` is set, the remaining rounds do
        // nothing. In total this waits at most about one second.
        repeat(100) {
            if (listed == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // Removing the forever observer keeps it from outliving the test.
        model.leagueList.removeObserver(observer)

        assertNotNull("the leagues list never reached the screen", listed)
    }
}
