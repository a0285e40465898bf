/*
 * Drives the hospitality hub home view model on a real DataStore-backed registration store, with
 * stubbed eidos and match APIs. store() writes the registration, the view model reacts to it, and
 * until() idles the main looper until the expected state appears. eidosCalls records each eidos
 * call so that the tests can check what was asked. The match API answers every getMatch with one
 * parsed upcoming match, whose home team 50 drives the article search.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.data.datasource.HospitalityLocalDataSource
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTrackingHelper
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ListResponse
import com.bradara.features.mas.repository.MasRepository
import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The hospitality hub home on the stored registration (the real DataStore source): an error without
 * the registered match, an empty hub when eidos lists no card, and the pass type change dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalityHomeViewModelTest {

    /**
     * One fixture per test instance supplies the app, the competition and the remote-settings
     * objects the view model's graph is built from.
     */
    private val fixture = SettingsFixture()
    private val app = fixture.app
    private val competition = fixture.competition
    private val helper = fixture.getter
    private val rsRepository = fixture.rsRepository

    /** The eidos calls by name with their arguments; the spectator list and article search find nothing. */
    private val eidosCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Each call is recorded as its name and its arguments minus the last one, so the list holds
     * only the four search values compared in the article test.
     */
    private val eidosApi = stub<IEidosApi> { name, args ->
        eidosCalls.add(name to args!!.dropLast(1))
        // Only searchArticlesByTeam answers, with an empty list; every other call returns null,
        // such as the spectator page lookup.
        if (name == "searchArticlesByTeam") NetworkResponse.Success<ListResponse<Any>, Unit>(ListResponse(emptyList())) else null
    }
    /**
     * Calls through the eidos repository reach the stubbed API above.
     */
    private val eidos = fixture.eidosRepository(eidosApi)

    /** The registered match, an upcoming one at home of team 50. */
    private val match = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build().adapter(Match::class.java).fromJson(
        """{"id":"2001","seasonYear":2025,"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},
        "kickOffTime":{"date":"2025-05-31","dateTime":"2025-05-31T19:00:00Z"},"status":"UPCOMING",
        "homeTeam":{"id":"50","internationalName":"Team 50","bigLogoUrl":"","mediumLogoUrl":"","logoUrl":"",
        "isPlaceHolder":false,"teamCode":"T50","typeIsNational":false,"typeTeam":"CLUB","teamTypeDetail":"MEN"},"awayTeam":null}"""
    )!!
    /**
     * getMatch answers with the same match whatever id it is given; other calls return null.
     */
    private val matchApi = stub<IMatchApi> { name, _ -> if (name == "getMatch") NetworkResponse.Success<Match, Unit>(match) else null }

    /**
     * One store is shared by store(), the view model's repository and the reset check, so the test
     * and the view model read the same registration.
     */
    private val localDataSource = HospitalityLocalDataSource(app, stub())

    /**
     * The view model reads competition "1" from its SavedStateHandle; the same eidos repository is
     * used directly and inside MatchWrapperRepository.
     */
    private fun viewModel(): HospitalityHomeViewModel {
        val themes = stub<ThemeProvider> { name, _ -> if (name == "getIdentifierProvider") stub<UefaThemeIdentifierProvider>() else null }
        val mapper = MatchUnitCompositionMapper(themes, rsRepository, stub(), stub(), stub())
        val languages = fixture.languageService()
        return HospitalityHomeViewModel(
            SavedStateHandle(mapOf("competitionId" to "1")),
            HospitalityRepository(localDataSource),
            eidos,
            MatchWrapperRepository(
                app, MatchRepository(MatchRemoteDataSource(matchApi), MatchLocalDataSource()), eidos, MasRepository(stub()),
                Environment.PROD, mapper, languages,
            ),
            stub(),
            mapper,
            rsRepository,
            helper,
            HospitalityTrackingHelper(),
            stub<UefaUiResourcesProvider<CoreUiResources>> { _, _ -> stub<CoreUiResources>() },
        )
    }

    /**
     * Blocks until the save returns, so the next step starts from the written registration.
     */
    private fun store(data: HospitalityUserDataModel) = runBlocking { localDataSource.saveUserData(data) }

    /** Runs the main looper until [value] gives something (the store works on its own thread). */
    private fun <T : Any> until(what: String, value: () -> T?): T {
        // At most 300 rounds with a 10 ms sleep each, about three seconds or more, before giving
        // up with an AssertionError that names what was awaited.
        repeat(300) {
            // Each round first runs the work queued on the main looper, where the view model's
            // state updates are delivered.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("never came: $what")
    }

    @Test
    fun aRegistrationWithoutItsMatchIsAnErrorAndAnEmptySpectatorListAnEmptyHub() {
        store(HospitalityUserDataModel(code = "HC-1", passType = HospitalityPassDataType.VIP, competitionId = "1"))
        val viewModel = viewModel()
        // Keeps uiState collected on Dispatchers.Main for the test; its work runs whenever until()
        // idles the main looper.
        val shown = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect {} }

        // The first registration has no matchId, so the hub cannot find its match.
        until("an error") { viewModel.uiState.value as? UIState.Error }

        // With its match the hub asks eidos for its cards; none are listed, and the loading ends.
        store(HospitalityUserDataModel(code = "HC-1", passType = HospitalityPassDataType.VIP, competitionId = "1", matchId = "2001"))
        // The same view model moves on to Success after matchId "2001" is stored, so it follows
        // later writes to the store.
        val hub = until("the hub") { viewModel.uiState.value as? UIState.Success }.data
        assertEquals("HC-1", hub.accessCode)
        assertTrue(hub.items.isEmpty())
        assertNull(hub.articleParams)
        // The hub still asked eidos for the spectator page, even though nothing was found.
        assertTrue(eidosCalls.any { it.first == "getSpectatorPageByUrl" })
        shown.cancel()
    }

    @Test
    fun changingThePassTypeDropsOnlyThePassTypeAndCancelClosesTheDialog() {
        store(HospitalityUserDataModel(code = "HC-1", passType = HospitalityPassDataType.VIP, competitionId = "1", matchId = "2001"))
        val viewModel = viewModel()
        // The header subtitle comes from the stored VIP pass; the dialog is opened only once the
        // header is there.
        until("the header") { viewModel.screenState.value?.subtitleResId }
        var reset = false

        // The callback only records that it ran; the store is checked separately.
        viewModel.changePassTypeClicked(AnnotatedString("Change your pass?")) { reset = true }
        // The primary action confirms the change; it is called with 0 as its argument.
        until("the dialog") { viewModel.screenState.value?.alertDialogComposeData }.primaryAction.onClick(0)

        assertTrue(reset)
        // A reset that wipes the whole registration never comes.
        val stored = until("the reset") {
            // Reads the store until the pass type is gone while the access code is kept.
            runBlocking { localDataSource.getUserData().first() }.takeIf { it.passType == null && it.code == "HC-1" }
        }
        // matchId and competitionId survive the reset, so only the pass type was dropped.
        assertEquals("2001", stored.matchId)
        assertEquals("1", stored.competitionId)

        // The header has followed the reset (no pass type); the dialog opened again is closed by cancel.
        until("the header without pass") { viewModel.screenState.value?.takeIf { it.subtitleResId == null } }
        viewModel.changePassTypeClicked(AnnotatedString("Change your pass?")) { }
        // The secondary action is the cancel; it must clear the dialog without touching the store.
        until("the dialog again") { viewModel.screenState.value?.alertDialogComposeData }.secondaryAction.onClick()
        until("no dialog") { viewModel.screenState.value?.takeIf { it.alertDialogComposeData == null } }
    }

    @Test
    fun theArticleCardSearchesTheHomeTeamsHospitalityStoriesInThePassSection() {
        // A fresh view model with nothing stored; only the first emission of the article flow is
        // taken.
        val card = runBlocking { viewModel().loadArticleContent("2001", HospitalityPassDataType.VIP).first() }

        // IEidosApi.searchArticlesByTeam(teamId, language, section, storyType); nothing is found, so no card.
        assertEquals(
            listOf("50", "en", "Hospitality VIP", "Spectator/Hospitality"),
            eidosCalls.single { it.first == "searchArticlesByTeam" }.second,
        )
        // The search found nothing, so the first emission is null: no card.
        assertNull(card)
    }
}
