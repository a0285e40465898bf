package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.LiveScoreRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerStatsRepository
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.PlayerStatsDataSource
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MVIPlayerProfileViewModelTest {

    /** An interface answering the named members only; the sheet's view model reads nothing else of them. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val store = fake<Store> { name, args ->
        when (name) {
            "getTranslation" -> if (args[0] == "alreadyPlayedWarning") "Already played in MD {MDID}" else args[0]
            "getConstraints" -> Constraints(
                null, null, null, null, null, null, null, null, 3, null, null, null, null, null, null, null, null, null,
            )
            else -> null
        }
    }

    private fun viewModel(player: Player, openedForMdId: Int) = MVIPlayerProfileViewModel(
        SavedStateHandle(mapOf("player_id" to player.id, "md_id" to openedForMdId)),
        GetPlayer(PlayerRepository(fake<PlayersDataSource> { name, _ -> if (name == "getPlayer") flowOf(player) else null })),
        GetPlayerInformation(PlayerStatsRepository(fake<PlayerStatsDataSource> { _, _ ->
            flowOf(ResourceNew.Error<PlayerDetailStats?>(IllegalStateException("stats feed down")))
        })),
        fake<PreferenceManager> { name, _ -> if (name == "returnLiveScoringAvailabilityStatus") false else null },
        store,
        PollLivePlayerScoring(LiveScoreRepository(fake<FeedDataSource> { _, _ -> null })),
        PlayerViewTextFormatter(store),
        GetPlayerDomesticFormDetails(FeedRepository(fake<FeedDataSource> { _, _ -> null }, store)),
        fake<GameState> { name, _ -> if (name == "getAllFixtureInfo") MutableStateFlow(emptyMap<Int, Any>()) else null },
        ApplicationProvider.getApplicationContext(),
    )

    /** Runs the view model's work (the player flow is collected off the main thread) until [done] holds. */
    private fun awaitState(model: MVIPlayerProfileViewModel, done: (PlayerPopupUiState) -> Boolean): PlayerPopupUiState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(model.currentState)) return model.currentState
            Thread.sleep(10)
        }
        return model.currentState
    }

    @Test
    fun lateOnBoardedPlayerShowsTheWarningWhileTheMatchdayIsAheadAndAFailedStatsLoadEndsLoading() {
        val player = Player.init("7").copy(isLateOnBoarded = true)

        val state = awaitState(viewModel(player, openedForMdId = 5)) { it.player.id == "7" && !it.isLoading }

        assertFalse(state.isLoading)
        assertNull(state.playerDetailStats)
        // Signed out: the warning names the current matchday (the constraints'), on the warning colours.
        val warning = state.playerStatusStyle!!
        assertEquals("Already played in MD 3", warning.label)
        assertEquals(R.drawable.uclfantasy_ic_gaming_warning, warning.icon)
        assertEquals(R.color.uclfantasy_support03, warning.bgColorResId)

        // Opened for a matchday that is past: no warning, and the player's own status (none) shows.
        val past = awaitState(viewModel(player, openedForMdId = 2)) { it.player.id == "7" }
        assertNull(past.playerStatusStyle)
    }
}
