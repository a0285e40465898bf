/*
 * Builds MVICreateTeamViewModel on a real TeamManagerImpl in transfer mode. Every other
 * collaborator is a proxy that answers nothing. The test then drives the manager directly and
 * reads the view model's effects and state. Effects are collected on a Main-dispatcher scope that
 * is started and idled once before the first tap, so the tap's effect is not missed. tearDown
 * cancels that scope after each test so the collector does not outlive it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.repository.PlayerROIRepository
import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.PlayersROIDataSource
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManagerImpl
import com.bradara.calmetra.uclfantasy.business.interactor.CacheTeamInfoUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayers
import com.bradara.calmetra.uclfantasy.business.interactor.GetROIPlayersUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.ValidateTeamName
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.SaveTeamUseCase
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import com.bradara.calmetra.uclfantasy.framework.ui.BudgetTooltipMessageUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MVICreateTeamViewModelTest {

    /** An interface whose reads answer nothing: no stream emits, no flag is set. */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                // Flow-returning members get a flow that completes without emitting.
                Flow::class.java -> emptyFlow<Any?>()
                // Primitive booleans get false, because a proxy that returns null for a primitive
                // return type throws on unboxing.
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    /**
     * Translations echo their keys, so the qualifiedOrLateOnBoardedValue assertion compares raw
     * keys.
     */
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, method, args ->
        if (method.name == "getTranslation") args[0] else null
    } as Store
    /**
     * Under Robolectric the Main dispatcher runs on the main looper, so this scope's work moves
     * only when the looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun tearDown() = scope.cancel()

    /**
     * Polls up to 100 times, pausing 10 ms between rounds. On timeout it simply returns, and the
     * assertions that follow show the state reached.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun thePitchOpensThePlayerListForAnEmptySlotAndTheFlowFollowsTheSquad() {
        // The 15 among the constraints is the squad size that the progress is measured against.
        val manager = TeamManagerImpl(store).apply {
            initiateSetup(
                Constraints(null, null, null, null, null, null, null, null, null, null, 15, "100", null, null, null, null, null, null),
                listOf(Composition(442, null, 4, 2, 1, true, false, 0, 0, 4, 0)),
            )
            // Transfer mode is set after initiateSetup.
            setMode(Mode.TRANSFER)
        }
        val preferences = nothing<PreferenceManager>()
        val gameplay = GameplayRepository(nothing<GameplayDataSource>())
        val localPlayers = GetLocalPlayers(PlayerRepository(nothing<PlayersDataSource>()))
        val model = MVICreateTeamViewModel(
            manager, GetROIPlayersUseCase(PlayerROIRepository(nothing<PlayersROIDataSource>())), store, preferences,
            localPlayers, ValidateTeamName(gameplay), SaveTeamUseCase(gameplay, store, preferences, localPlayers),
            BudgetTooltipMessageUtils(store), CacheTeamInfoUseCase(preferences), nothing<GameState>(),
            ApplicationProvider.getApplicationContext(),
        )
        val effects = mutableListOf<CreateTeamEffect>()
        // The collector appends each effect in order. The idle that follows lets it subscribe
        // before the tap.
        scope.launch { model.effect.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // A tap on the empty goalkeeper slot opens the player list for that slot.
        manager.onClickPosition(PlayerPosition(1, 1))
        idle { effects.isNotEmpty() }
        // Exactly one effect is expected, with the tapped slot carried in it.
        assertEquals(listOf(CreateTeamEffect.NavigateToPlayerFilter(PlayerPosition(1, 1))), effects)
        assertEquals(PlayerPosition(1, 1), model.currentState.currentFocusedPlayerPosition)

        // A late on-boarded pick shows in the review's list, the review warns about it, and the
        // progress bar moves with the squad (1 of 15).
        val late = Player.init("g1").copy(skill = 1, tId = "A", tName = "A", value = 5.0, isLateOnBoarded = true)
        // The player is added through the manager, not the view model, so the state must pick it
        // up from the manager.
        manager.transferInPlayer(late)
        idle { model.currentState.lateOnBoardedPlayers.isNotEmpty() }
        assertEquals(listOf("g1"), model.currentState.lateOnBoardedPlayers.map { it.id })
        assertEquals("lateOnboardBody" to "ct_check_team_create_team_btn", model.currentState.qualifiedOrLateOnBoardedValue)
        // One player in a squad of 15 gives 100 / 15 = 6 under integer division.
        assertEquals(100 / 15, model.currentState.progress)
    }
}
