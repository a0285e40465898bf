/*
 * Drives the player profile sheet's view model under Robolectric. Its collaborators are real use
 * cases and repositories over reflective proxies, and each proxy answers only the few members the
 * test needs. viewModel passes the player id, the matchday the sheet was opened for and an
 * optional status through SavedStateHandle. awaitState then pumps the main looper until the state
 * has the shape a test waits for. The config field is shared with the store proxy, so
 * feedWithAFinishedAndAnUpcomingMatch must run before the view model reads the config. The three
 * tests cover the status badge, the stats for a finished match and the selection of an upcoming
 * one.
 */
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
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.PlayersDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.repository.PlayerRepository
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTranslations
import com.bradara.calmetra.uclfantasy.business.domain.config.Config as GameConfig
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStatsTransKey
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.AndroidEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ConfigEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.DismissibleCardEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.EotSliderEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.HomeCardsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.HowToScoreEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ImgVersionsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.StandingColumnsEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TogglerValueEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TransferFilterColumnEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TutorialCarouselEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.FilterValueEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.MaintenanceEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.config.SeasonRecapTutorialEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints.RecommendationEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.FixtureEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.MatchdayPointEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.MatchdayStatEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.OverallPointsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.OverallStatsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.PlayerStatsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ConfigEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.PlayerStatsEntity
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    /**
     * Stays null, so the store's getConfig answers null, until feedWithAFinishedAndAnUpcomingMatch
     * assigns it. JUnit makes a fresh instance for each test, so one test's config never reaches
     * another.
     */
    private var config: GameConfig? = null

    /**
     * getTranslation returns a template with an {MDID} placeholder for the already-played warning
     * and echoes every other key, so the strings the tests expect are raw keys. The constraints
     * hold 3 in their ninth argument, which appears as the matchday in "Already played in MD 3".
     * Every other read answers null.
     */
    private val store = fake<Store> { name, args ->
        when (name) {
            "getTranslation" -> if (args[0] == "alreadyPlayedWarning") "Already played in MD {MDID}" else args[0]
            "getConstraints" -> Constraints(
                null, null, null, null, null, null, null, null, 3, null, null, null, null, null, null, null, null, null,
            )
            "getConfig" -> config
            "getPlayerTranslations" -> PlayerViewTranslations(pts = "pts", pt = "pt")
            else -> null
        }
    }

    /**
     * stats defaults to an Error, so the load fails unless a test passes a Success. The player
     * source answers only getPlayer, and the stats source answers any call with the given stats.
     * The live-scoring preference reads false, both feed sources answer null, and game state gives
     * an empty fixture map or else a null-holding state flow. A null status means the opener
     * handed in no status.
     */
    private fun viewModel(
        player: Player,
        openedForMdId: Int,
        stats: ResourceNew<PlayerDetailStats?> = ResourceNew.Error(IllegalStateException("stats feed down")),
        status: PlayerStatusEnum? = null,
    ) = MVIPlayerProfileViewModel(
        SavedStateHandle(mapOf("player_id" to player.id, "md_id" to openedForMdId, "player_status" to status)),
        GetPlayer(PlayerRepository(fake<PlayersDataSource> { name, _ -> if (name == "getPlayer") flowOf(player) else null })),
        GetPlayerInformation(PlayerStatsRepository(fake<PlayerStatsDataSource> { _, _ -> flowOf(stats) })),
        fake<PreferenceManager> { name, _ -> if (name == "returnLiveScoringAvailabilityStatus") false else null },
        store,
        PollLivePlayerScoring(LiveScoreRepository(fake<FeedDataSource> { _, _ -> null })),
        PlayerViewTextFormatter(store),
        GetPlayerDomesticFormDetails(FeedRepository(fake<FeedDataSource> { _, _ -> null }, store)),
        fake<GameState> { name, _ -> if (name == "getAllFixtureInfo") MutableStateFlow(emptyMap<Int, Any>()) else MutableStateFlow(null) },
        ApplicationProvider.getApplicationContext(),
    )

    /** Runs the view model's work (the player flow is collected off the main thread) until [done] holds. */
    private fun awaitState(model: MVIPlayerProfileViewModel, done: (PlayerPopupUiState) -> Boolean): PlayerPopupUiState {
        // Up to 200 rounds with a 10 ms pause each, about two seconds. Idling the looper alone
        // would not wait for the player flow, which is collected off the main thread.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(model.currentState)) return model.currentState
            Thread.sleep(10)
        }
        // On timeout this returns the last state instead of failing, so the assertions that follow
        // report how far the model got.
        return model.currentState
    }

    /**
     * The game's stats keys come with the config feed (set here); the popup's feed has a finished
     * league-phase match (md 5) where the player scored twice, and an upcoming one (md 6) with no
     * points yet.
     */
    private fun feedWithAFinishedAndAnUpcomingMatch(): PlayerDetailStats {
        // ConfigEntityMapper needs all of its sub-mappers even though the JSON fills only image
        // versions, an empty tutorial carousel and the stats keys gS and aS.
        config = ConfigEntityMapper(
            TutorialCarouselEntityMapper(AndroidEntityMapper()), ImgVersionsEntityMapper(), TogglerValueEntityMapper(),
            RecommendationEntityMapper(), HomeCardsEntityMapper(), DismissibleCardEMapper(), HowToScoreEMapper(),
            TransferFilterColumnEMapper(), FilterValueEMapper(), EotSliderEMapper(), MaintenanceEMapper(),
            StandingColumnsEMapper(), SeasonRecapTutorialEMapper(),
        ).toDomain(Gson().fromJson(
            """{"ImgVersions":{"EOTBannerImg":1,"flags":2,"jersies":3.0,"players":4.0},"tutorialCarousel":{},
            "statsKeys":["gS","aS"]}""",
            ConfigEntity::class.java
        ))
        // Match 50 on matchday 5 is finished (status "2") at 2-0, and the player earned 8 points
        // for gS out of 10 in total. Match 60 on matchday 6 has status "0" and no scores, points
        // or stats. In the stats row, oF has a count but the points row has no oF entry.
        val feed = """{"data":{"value":{
            "fixtures":[{"mId":50,"mdId":5,"htId":1,"atId":2,"htScore":"2","atScore":"0","matchStatus":"2","fixPhId":"0"},
                        {"mId":60,"mdId":6,"htId":3,"atId":1,"matchStatus":"0","fixPhId":"0"}],
            "points":[{"mdId":5,"mId":50,"gS":8,"tPoints":10}],
            "stats":[{"mdId":5,"mId":50,"gS":2,"oF":1}],
            "overallPoints":{"tPoints":10},"overallStats":{"gS":2},
            "isFixtureUpdated":"1","isTourActive":"1"}},"meta":{"retVal":1,"message":"ok"}}"""
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // PlayerStatsEntity inside BaseResponse rather than a plain map.
        val type = object : TypeToken<BaseResponse<PlayerStatsEntity>>() {}.type
        // The two !! calls throw if data or value is absent from the JSON, so a wrong feed shape
        // fails while the test is still setting up.
        return PlayerStatsEntityMapper(
            MatchdayPointEntityMapper(), MatchdayStatEntityMapper(), OverallPointsEntityMapper(),
            OverallStatsEntityMapper(), FixtureEntityMapper(store)
        ).toDomain(Gson().fromJson<BaseResponse<PlayerStatsEntity>>(feed, type).data!!.value!!)
    }

    @Test
    fun theStatusShownFollowsTheMatchdayAndTheOpenerAndAFailedStatsLoadEndsLoading() {
        // The player is late on-boarded. The second case reuses this player, and the third uses a
        // plain player "8".
        val player = Player.init("7").copy(isLateOnBoarded = true)

        // The wait needs both conditions because the state can already carry the id while the
        // failed stats load is still in flight.
        val state = awaitState(viewModel(player, openedForMdId = 5)) { it.player.id == "7" && !it.isLoading }

        assertFalse(state.isLoading)
        // A failed stats load ends loading but leaves no stats behind.
        assertNull(state.playerDetailStats)
        // Signed out: the warning names the current matchday (the constraints'), on the warning colours.
        val warning = state.playerStatusStyle!!
        // {MDID} is filled with 3 from the constraints, not with 5, the matchday the sheet was
        // opened for.
        assertEquals("Already played in MD 3", warning.label)
        assertEquals(R.drawable.uclfantasy_ic_gaming_warning, warning.icon)
        assertEquals(R.color.uclfantasy_support03, warning.bgColorResId)

        // Opened for a matchday that is past: no warning, and the player's own status (none) shows.
        val past = awaitState(viewModel(player, openedForMdId = 2)) { it.player.id == "7" }
        // Matchday 2 is before the current matchday 3, so no warning badge is built.
        assertNull(past.playerStatusStyle)

        // A status that the opener hands in (the pitch's) wins over the player's own.
        val injured = awaitState(viewModel(Player.init("8"), openedForMdId = 5, status = PlayerStatusEnum.INJURED)) {
            it.player.id == "8"
        }
        // The opener's status is copied onto the player in the state.
        assertEquals(PlayerStatusEnum.INJURED, injured.player.playerStatus)
    }

    @Test
    fun theMatchThePopupWasOpenedForShowsWithThePlayersStatsAndPointsForIt() {
        val stats = feedWithAFinishedAndAnUpcomingMatch()

        // selectedFixtureUiData is set only after the stats succeed and a match is picked, so this
        // is the wait condition.
        val state = awaitState(viewModel(Player.init("7"), openedForMdId = 5, ResourceNew.Success(stats))) {
            it.selectedFixtureUiData != null
        }

        assertEquals(5, state.selectedPhaseAndMdId?.mdId)
        val fixture = state.selectedFixtureUiData as FixtureUiData.AnnouncedFixture
        assertEquals(50, fixture.fixture.mId)
        // The score strip joins htScore "2" and atScore "0" with " - ".
        assertEquals(PlayerPopupScoreStrip.Post("2 - 0"), fixture.scoreStrip)
        // Only the stat the player has a count and points for is listed, under the match's total.
        val perMatch = state.statsPerMatch as StatsUiModel.Stat
        // "mPts" is a translation key echoed by the store, and it follows a leading space and the
        // match total of 10.
        assertEquals(" 10 mPts", perMatch.totalPointString)
        // The label is the count 2 followed by the translation key that getStatsTransKey builds
        // for gS, and the value "8" comes from the points row. aS has no count, and oF has no
        // points, so neither of them is listed.
        assertEquals(listOf(StatsItem("2 ${getStatsTransKey(2, "gS")}", "8")), perMatch.statsItems)
    }

    @Test
    fun theUpcomingMatchThePopupWasOpenedForIsSelectedWithItsMatchday() {
        val stats = feedWithAFinishedAndAnUpcomingMatch()

        // Selecting an upcoming match shows up as a selected carousel item, so the test waits for
        // one.
        val state = awaitState(viewModel(Player.init("7"), openedForMdId = 6, ResourceNew.Success(stats))) {
            it.carouselPhaseItemList.orEmpty().flatMap { phase -> phase.phaseFixtures }.any { item -> item.isSelected }
        }

        assertEquals(6, state.selectedPhaseAndMdId?.mdId)
        assertEquals(60, (state.selectedFixtureUiData as FixtureUiData.AnnouncedFixture).fixture.mId)
        // The first upcoming item is match 60, the only fixture without scores.
        val upcoming = state.carouselPhaseItemList.orEmpty().flatMap { it.phaseFixtures }
            .filterIsInstance<FixtureItem.UpComingMatchItem>().first()
        assertEquals("md6", upcoming.matchDayText)
        assertEquals(6, upcoming.matchDayId)
        assertTrue(upcoming.isSelected)
    }
}
