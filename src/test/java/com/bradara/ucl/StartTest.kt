package com.bradara.ucl

import android.content.ComponentName
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import android.view.Choreographer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.bradara.android.core.api.OkHttpClientFactory
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.di.CompetitionAPIModule
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.api.CalmeTraApi
import com.bradara.calmetra.core.library.model.Avatar
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.squad.SquadSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.LeagueStandingComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferSearchFilterFragment
import com.bradara.calmetra.uclfantasy.framework.ui.subs.SubstituteTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfer.TransferTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.core.library.model.Token
import java.net.URLEncoder
import javax.inject.Provider
import retrofit2.Retrofit
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.TutorialFragment
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R as FantasyR
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.network.di.NetworkModule
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.remotesettings.api.RemoteSettingsAPIModule
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.draw.api.di.DrawAPIModule
import com.bradara.features.eidos.api.di.EidosAPIModule
import com.bradara.feature.match.api.di.MatchApiModule
import com.bradara.feature.match.presentation.center.MatchDetailScreenViewModel
import com.bradara.feature.homefeed.data.RelevancyAPIModule
import com.bradara.feature.homefeed.presentation.HomeFeedUiState
import com.bradara.feature.homefeed.presentation.HomeFeedV2ViewModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import com.bradara.feature.menu.MoreMenuViewModel
import com.bradara.features.eidos.api.source.ArticleTableRow
import com.bradara.features.eidos.api.source.EidosDatabaseModule
import com.bradara.feature.eidos.video.VideosListViewModel
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.playerranking.api.di.PlayerRankingAPIModule
import com.bradara.feature.pollgames.api.IPollGamesApi
import com.bradara.feature.pollgames.api.PollGamesConstants
import com.bradara.feature.pollgames.api.di.PollGamesAPIModule
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.standings.data.data.remote.api.StandingsConstants
import com.bradara.feature.standings.data.data.remote.di.StandingsApiModule
import com.bradara.features.stats.competition.di.CompetitionStatsApiModule
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.BackendInterface
import com.bradara.hospitality.moreorless.fragments.Close
import com.bradara.hospitality.moreorless.fragments.Game
import com.bradara.idp.analytics.IdpAnalytics
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl
import com.bradara.ucl.push.NotificationListenerServiceRouter
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.article.ArticleDetailFragment
import com.bradara.ucl.ui.coefficients.CoefficientsFragment
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.games.GamingHostFragment
import com.bradara.ucl.ui.matches.fixturesAndResults.FixturesAndResultsViewModel
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.onboarding.followingclubs.OnboardingFollowingClubsSelectorFragment
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprViewModel
import com.bradara.ucl.ui.player.PlayerDetailComposeFragment
import com.bradara.ucl.ui.teamdetail.TeamDetailComposeFragment
import com.bradara.ucl.ui.topscorer.TopScorerFragment
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragmentBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import kotlin.concurrent.thread
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.bradara.ucl.ui.statsComparison.StatsComparisonComposeFragment
import io.socket.client.IO
import io.socket.thread.EventThread
import okhttp3.Cache
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.Request
import okhttp3.TlsVersion
import okhttp3.internal.cache.CacheRequest
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.WebSocket
import okio.Buffer
import okio.ByteString
import okio.buffer
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inspector.WindowInspector
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.progress.StoryProgressBar
import java.lang.reflect.Proxy
import retrofit2.converter.moshi.MoshiConverterFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.forgerock.android.auth.AuthenticationRequiredException
import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.WebViewManager
import org.robolectric.util.ReflectionHelpers
import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.alletec.doris.DorisMultiPlayer
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.PlaybackServiceImpl
import com.alletec.doris.sdk.playback.internal.HttpService
import com.bradara.feature.presentation.video.UefaTvVideoViewModel
import com.bradara.feature.uefatv.api.di.UefaTvApiModule_ProvideOkhttpClientFactory
import com.bradara.feature.uefatv.api.galrefen.GalrefenSdkManager
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragment
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import dagger.internal.DoubleCheck
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import unnamed.NormalMenuItem

/**
 * The start: the launcher intent, through MainApplication, opens MainActivity on the home screen, and the navigation that
 * MainActivity sets up opens each destination that it names.
 */
@RunWith(StartTest.Runner::class)
// A sandbox of its own (the extra instrumented package names no class): the start leaves process-wide state (the trackers,
// the SDKs' singletons) that the other test classes must not share.
@Config(application = MainApplication::class, instrumentedPackages = ["com.bradara.ucl.starttest"])
class StartTest {

    private lateinit var launched: ActivityController<MainActivity>

    internal fun startFromTheLauncher(): MainActivity {
        // The home feed animates while it loads: frames run only as the looper's clock moves on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The main thread's Choreographer and Compose's dispatcher on it outlive a test of this class, the main looper's
        // queue does not: a frame or a task that they had asked for when the last test ended never comes, and until then
        // they would ask for none again; the earlier test's work that waited for it is dropped. So are the earlier test's
        // compositions' frames: the looper's clock starts again, and an animation left running would see time go back.
        ReflectionHelpers.setField(Choreographer.getInstance(), "mFrameScheduled", false)
        // The animation clock keeps the latest time that it read: an earlier test's later time would hold this test's
        // animations (a pager's smooth scroll) at their start.
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField<ThreadLocal<*>>(AnimationUtils::class.java, "sAnimationState").get(),
            "lastReportedTimeMillis", 0L)
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach { ReflectionHelpers.setField(compose, it, false) }
        // All but the process-wide snapshot manager's: without its turn, no state change would reach a screen again.
        ReflectionHelpers.getField<ArrayDeque<*>>(compose, "toRunTrampolined").retainAll { "GlobalSnapshotManager" in it.toString() }
        ReflectionHelpers.getField<MutableList<*>>(compose, "toRunOnFrame").clear()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.bradara.euro2016", MainActivity::class.java.name)
        launched = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = launched.get()
        // The splash gives way to the home screen once the start's background work is in: on a busy machine that takes
        // more than one pass.
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        do shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        while (activity.supportFragmentManager.findFragmentById(R.id.fragment_place) !is HomeFeedFragmentV2 &&
            System.nanoTime() < deadline)
        return activity
    }

    /**
     * The work that the app has under way when a test ends is let end: the main looper's queue is emptied then, and what
     * waited there would never run. A store's write waits there for its caller's thread (its change is made there) and
     * would hold the store for every later test. A window's frame still to come holds a barrier there, and is let go: the
     * window, closed in a later test, would look for that barrier in vain, or take away that test's own of the same number.
     */
    @After
    fun letTheWorkUnderWayEnd() {
        repeat(10) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        val traversals = ReflectionHelpers.getField<Array<Any>>(Choreographer.getInstance(), "mCallbackQueues")[
            ReflectionHelpers.getStaticField(Choreographer::class.java, "CALLBACK_TRAVERSAL")]
        generateSequence(ReflectionHelpers.getField<Any?>(traversals, "mHead")) { ReflectionHelpers.getField(it, "next") }
            .map { ReflectionHelpers.getField<Any>(it, "action") }.filter { it.javaClass.name.endsWith("\$TraversalRunnable") }
            .toList().forEach { ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField(it, "this\$0"), "unscheduleTraversals") }
    }

    @Test
    fun launcherOpensTheHomeScreen() {
        val activity = startFromTheLauncher()

        assertTrue(activity.application is MainApplication)
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_place) is HomeFeedFragmentV2)
        val home = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            .findItem(CoreContent.Type.HOME.menuEntryId())
        assertTrue(home.isChecked)
        assertEquals("Home", home.title.toString())
    }

    /** Stores the navigation settings, changed by [edit], in [repository] as a successful settings refresh stores them. */
    private fun storeSettings(repository: RSRepository = SettingsHelper.rsRepository, edit: (String) -> String = { it }) {
        val json = edit(javaClass.getResource("settings_navigation.json")!!.readText())
        val settings = RemoteSettingsAPIModule().run { provideMoshi(provideMoshiBuilder()) }
            .adapter(RemoteSettingsModel::class.java).fromJson(json)!!
        runBlocking { repository.localDataSource.save(settings) }
    }

    /** A match opened as its card opens it is pushed over the home feed: it stays, and back shows the home feed again. */
    @Test
    fun aMatchOpenedFromItsCardStaysUntilBack() {
        val activity = startFromTheLauncher()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        activity.openers.matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData("2036161", "1", seasonYear = 2025, hasBottomNavigation = true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen() is MatchDetailFragmentV2)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen() is HomeFeedFragmentV2)
    }

    /**
     * Match 950001 opened as its row opens it (on [tab], as a link to that tab opens it), its answers (the match, its line-ups and events) served by a match API
     * that the match module builds on a client that answers them, in place of the one that the page's match service and
     * timeline hold (its host never resolves).
     */
    private fun openTheServedMatch(tab: TabUiModel.Tab? = null): MatchDetailFragmentV2 {
        val activity = startFromTheLauncher()
        activity.openers.matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData("950001", "1", seasonYear = 2025, hasBottomNavigation = true, defaultTab = tab))
        activity.supportFragmentManager.executePendingTransactions()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_place) as MatchDetailFragmentV2
        fun team(id: String, name: String) = """{"id": "$id", "internationalName": "$name", "bigLogoUrl": "", "mediumLogoUrl": "",
            "logoUrl": "", "isPlaceHolder": false, "teamCode": "${name.take(3).uppercase()}", "typeIsNational": false,
            "typeTeam": "CLUB", "teamTypeDetail": "MEN", "translations": {"displayName": {"EN": "$name"}}}"""
        fun player(id: String, first: String, last: String) = """{"id": "$id", "internationalName": "$first $last", "gender": "MALE",
            "translations": {"shortName": {"EN": "${first[0]}. $last"}, "name": {"EN": "$first $last"}, "lastName": {"EN": "$last"}}}"""
        val home = team("50", "Northfield")
        val away = team("60", "Southport")
        val scorer = player("250", "Alex", "Striker")
        val match = """{"id": "950001", "seasonYear": 2025, "status": "FINISHED", "lineupStatus": "TACTICAL_AVAILABLE",
            "competition": {"id": "1", "translations": {"name": {"EN": "League"}}},
            "kickOffTime": {"date": "2025-09-16T19:00:00Z", "dateTime": "2025-09-16T19:00:00Z"}, "homeTeam": $home, "awayTeam": $away,
            "score": {"total": {"home": 2, "away": 1}}, "playerEvents": {"scorers": [
            {"player": $scorer, "teamId": "50", "time": {"minute": 12}, "goalType": "SCORED"}]}}"""
        val lineups = """{"lineupStatus": "TACTICAL_AVAILABLE", "homeTeam": {"team": $home, "coaches": [], "bench": [], "field": [
            {"jerseyNumber": 1, "type": "GOALKEEPER_CAPTAIN", "player": ${player("251", "Ben", "Keeper")}, "fspFieldCoordinate": {"x": 500, "y": 50}},
            {"jerseyNumber": 9, "type": "PLAYER", "player": $scorer, "fspFieldCoordinate": {"x": 500, "y": 900}}]},
            "awayTeam": {"team": $away, "coaches": [], "bench": [], "field": [
            {"jerseyNumber": 1, "type": "GOALKEEPER", "player": ${player("261", "Carl", "Gloves")}, "fspFieldCoordinate": {"x": 500, "y": 50}}]}}"""
        val events = """[{"id": "e1", "matchId": "950001", "type": "GOAL", "subType": "GOAL", "time": {"minute": 12},
            "primaryActor": {"type": "PLAYER", "person": $scorer, "team": $home}},
            {"id": "e2", "matchId": "950001", "type": "YELLOW_CARD", "time": {"minute": 30}},
            {"id": "e3", "matchId": "950001", "type": "END_PHASE", "phase": "FIRST_HALF", "time": {"minute": 45}},
            {"id": "e4", "matchId": "950001", "type": "END_PHASE", "phase": "SECOND_HALF", "time": {"minute": 90}}]"""
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            mapOf("/v5/matches/950001" to match, "/v5/matches/950001/lineups" to lineups,
                "/v5/matches/950001/events" to events)[url.encodedPath]
        }).build()
        val api = MatchApiModule().run {
            provideMatchAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))), Environment.PROD)
        }
        val page = ViewModelProvider(screen)[MatchDetailScreenViewModel::class.java]
        for (owner in listOf(listOf("matchDetailConfig", "matchService"), listOf("timelinePollingService"))) {
            val source = (owner + "matchRepository" + "remoteDataSource").fold<String, Any>(page) { o, field -> ReflectionHelpers.getField(o, field) }
            ReflectionHelpers.setField(source, "matchApi", api)
        }
        return screen
    }

    /** A match opened as its row opens it shows its teams and score once its answers are in. */
    @Test
    fun aMatchOpenedFromItsRowShowsItsTeamsAndScore() {
        val shown = labels(screenShowing(openTheServedMatch(), "Northfield"))
        assertTrue(listOf("Northfield", "Southport", "2", "1").all { it in shown })
    }

    /** The match opens on its timeline, which shows the served events. */
    @Test
    fun aMatchsTimelineShowsItsServedEvents() {
        val shown = labels(screenShowing(openTheServedMatch(), "Half-time"))
        assertTrue(listOf("12'", "30'", "Half-time").all { it in shown })
    }

    /** Its line-ups, opened as a link to them opens them, show the served players, the captain and the goalkeepers among them. */
    @Test
    fun aMatchsLineUpsShowTheServedPlayers() {
        val shown = labels(screenShowing(openTheServedMatch(TabUiModel.Tab.LINEUPS), "C. Gloves"))
        assertTrue(listOf("B. Keeper", "A. Striker", "C. Gloves").all { it in shown })
    }

    /**
     * The shipped settings name only HOME; these name a bottom navigation of four entries and, past its maxItems, a more
     * menu of the rest, with a game id for each game and a web link for each link entry. Each entry's screen must stand in
     * fragment_place, reached as a person reaches it; an entry that opens a browser shows its link's intent instead.
     */
    @Test
    fun eachDestinationOfTheNavigationOpens() {
        // Stored, in this sandbox's settings store, before the activity reads its navigation.
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository)
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        val bar = activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        fun typeOf(itemId: Int) = CoreContent.Type.values().first { it.menuEntryId() == itemId }
        val opened = mutableMapOf<CoreContent.Type, String?>()
        fun select(itemId: Int) {
            bar.selectedItemId = itemId
            looper.idleFor(Duration.ofSeconds(3))
        }
        for (item in bar.menu) {
            select(item.itemId)
            opened[typeOf(item.itemId)] = screen()?.javaClass?.simpleName
        }
        // The more menu's items, clicked in its screen's view model; the menu is opened again for each.
        fun moreMenuItems(): Pair<MoreMenuViewModel, List<NormalMenuItem>> {
            select(CoreContent.Type.MORE_MENU.menuEntryId())
            val viewModel = ViewModelProvider(screen()!!)[MoreMenuViewModel::class.java]
            val state = viewModel.screenState.value as UIState.Success
            return viewModel to state.data.menuItems.filterIsInstance<NormalMenuItem>()
        }
        for (index in moreMenuItems().second.indices) {
            val (viewModel, items) = moreMenuItems()
            viewModel.onItemClicked(items[index])
            looper.idleFor(Duration.ofSeconds(3))
            // A web link leaves the app: the intent's address stands for the screen.
            val link = shadowOf(activity.application).nextStartedActivity?.dataString
            opened[items[index].rsEntry.type] = link ?: screen()?.javaClass?.simpleName
        }

        assertFalse(activity.isFinishing)
        assertEquals(
            mapOf(
                CoreContent.Type.HOME to "HomeFeedFragmentV2",
                CoreContent.Type.MATCHES_DRAWS to "MatchesFragment",
                CoreContent.Type.STANDINGS to "AllStandingsHubFragment",
                CoreContent.Type.CLUBS to "TeamsHubFragment",
                CoreContent.Type.MORE_MENU to "MoreMenuFragment",
                CoreContent.Type.STATISTICS to "StatsHubFragment",
                CoreContent.Type.TOPSCORER to "TopScorerFragment",
                CoreContent.Type.PLAYER_RANKING to "PlayerRankingFragment",
                CoreContent.Type.COEFFICIENTS_TABLE to "CoefficientsFragment",
                CoreContent.Type.HISTORY to "HistoryHubFragment",
                CoreContent.Type.IN_THE_ZONE to "InTheZoneFragment",
                CoreContent.Type.PODCAST to "PodcastFragment",
                CoreContent.Type.SIMULATOR_V2 to "SimulatorFragment",
                CoreContent.Type.YOUR_CLUBS to "LandeLiaFragment",
                CoreContent.Type.AUDIO_DESCRIPTIVE to "AudioDescriptiveFragment",
                CoreContent.Type.STORYTELLER_MOMENTS to "StorytellerMomentsHubFragment",
                CoreContent.Type.ABOUT_APP to "ArticleDetailFragment",
                CoreContent.Type.HOSPITALITY to "HospitalityComposeFragment",
                CoreContent.Type.BRACKET to "GamingHostFragment",
                CoreContent.Type.KNOCKOUT_BRACKET to "GamingHostFragment",
                CoreContent.Type.TOURNAMENT_BRACKET to "GamingHostFragment",
                CoreContent.Type.MORE_OR_LESS to "GamingHostFragment",
                CoreContent.Type.PREDICTOR_V2 to "GamingHostFragment",
                CoreContent.Type.QUIZ to "GamingHostFragment",
                CoreContent.Type.HOSPITALITY_WEB to "http://localhost/hospitality_web",
                CoreContent.Type.UEFA_STORE to "http://localhost/uefa_store",
                CoreContent.Type.MEMORABILIA to "InAppBrowserFragment",
                CoreContent.Type.HIGHLIGHTS to "MatchesFragment",
                CoreContent.Type.SKILLS to "VideosListComposeFragment",
                CoreContent.Type.ABOUT_COMPETITION to "ArticleDetailFragment",
                CoreContent.Type.TICKETS to "ArticleDetailFragment",
                CoreContent.Type.STANDINGS_BRACKET to "AllStandingsHubFragment",
                CoreContent.Type.UEFA_TV to "UefaTvFragment",
                CoreContent.Type.FANTASY to "GamingHostFragment",
                CoreContent.Type.GAMING_HUB to "http://localhost/gaming_hub",
            ),
            opened,
        )
    }

    /**
     * A link on a deep-link host, tapped in another app: the package manager finds MainActivity for it, and the running
     * activity hands it to the app links, where the settings' universal link on that host leads to the hospitality hub.
     */
    @Test
    fun anOutsideLinkOnADeepLinkHostOpensItsScreen() {
        val activity = startFromTheLauncher()
        // The settings enable the hospitality hub and lead links on link.example to it (stored in this start's repository:
        // androidx.startup runs its initializers once a process, so SettingsHelper's may be an earlier test's), and the end
        // of the onboarding has stored the chosen gender (until then a link waits for the onboarding).
        storeSettings(activity.deepLinkResolver.rsRepository) {
            it.replace(""""universalLinks": []""", """"universalLinks": [{"priority": 1, "destination": "HOSPITALITY",
                "urlPatterns": ["https://link.example/hospitality/(?<accessCode>[A-Z0-9]+)"]}]""")
                .replace("""{ "type": "HOME", "enabled": true },""", """{ "type": "HOME", "enabled": true }, { "type": "HOSPITALITY", "enabled": true },""")
        }
        activity.uclAppPreferences.setGender(activity, Gender.MALE)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/hospitality/A7"))
            .addCategory(Intent.CATEGORY_BROWSABLE)

        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        launched.newIntent(link)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_place) is HospitalityComposeFragment)
    }

    /**
     * A tapped push (MainActivity with its link's extras, no action) opens the consent screen, and the consent screen that
     * GDPROpener opens with a pending link composes, its view model holding the link to open after the consent.
     */
    @Test
    fun aPushAndAPendingLinkOpenTheConsentScreen() {
        val activity = startFromTheLauncher()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        launched.newIntent(Intent().setClassName("com.bradara.euro2016", MainActivity::class.java.name)
            .putExtra("type", "MATCH").putExtra("id", "900001").putExtra("competitionId", "3"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen() is OnboardingGdprScreenFragment)

        val link = GdprExtraParams(mapOf("type" to "MATCH", "id" to "900001", "competitionId" to "3"))
        activity.gdprOpener.openGdpr(link)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val viewModel = ViewModelProvider(screen()!!)[OnboardingGdprViewModel::class.java]
        val extraParams = OnboardingGdprViewModel::class.java.getDeclaredField("extraParams").apply { isAccessible = true }
        assertEquals(link, extraParams.get(viewModel))
    }

    /**
     * The start initializes the sign-in (IdpAuth) with the app's redirect scheme, and a sign-in that the profile starts
     * reaches the sign-in stand-in, which refuses it: nobody signs in on this machine.
     */
    @Test
    fun aSignInFromTheProfileReachesTheSignInService() {
        val activity = startFromTheLauncher()
        assertTrue(IdpAuth::class.java.getDeclaredField("initialized").apply { isAccessible = true }.getBoolean(null))

        // The sign-in would add Firebase's analytics ids, which Play services' measurement answers: it is not on this
        // machine, and Firebase gives up on it after two minutes. It goes on without them, as where analytics is not set.
        IdpAnalytics.dispatcher = null
        LoginManagerProviderImpl(activity.competitionSwitcher)
            .startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, RegCampaignConstants.APP_SETTINGS)
        shadowOf(Looper.getMainLooper()).idle()
        val refusal = AuthenticationRequiredException().message!!
        assertTrue(ShadowLog.getLogsForTag("Idp_AUTHENTICATION").any { it.msg.startsWith("login failed") && refusal in it.msg })
    }

    /**
     * A received push, handed to the app as the push SDK hands it: the SDK creates the notification service extension that
     * the manifest's meta-data names and asks it whether the app handles the push itself (a match link while tracking is on)
     * or the SDK shows it.
     */
    @Test
    fun aMatchPushIsHandledByTheAppAndAnotherLinkLeftToThePushSdk() {
        val app = RuntimeEnvironment.getApplication()
        val extension = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.pushwoosh.notification_service_extension")
        val router = Class.forName(extension!!).getDeclaredConstructor().newInstance() as NotificationServiceExtension
        // The SDK, in the extension's package, calls the protected onMessageReceived.
        val onMessageReceived = NotificationServiceExtension::class.java
            .getDeclaredMethod("onMessageReceived", PushMessage::class.java).apply { isAccessible = true }
        fun handledByTheApp(customData: String) =
            onMessageReceived.invoke(router, PushMessage(bundleOf("title" to "Kick-off", "u" to customData))) as Boolean

        (router as NotificationListenerServiceRouter).appPreferences.setAnalyticsEnabled(true)
        assertTrue(handledByTheApp("""{"type": "MATCH", "id": "2036161"}"""))
        assertFalse(handledByTheApp("""{"type": "MATCHES_DRAWS"}"""))
    }

    /**
     * The consent screen's button opens the consent layer; the page, through the layer WebView's bridge, shows the layer and
     * sends a consent: the consent screen closes to the home feed.
     */
    @Test
    fun aConsentOnTheConsentLayerClosesTheConsentScreen() {
        val activity = startFromTheLauncher()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        launched.newIntent(Intent().setClassName("com.bradara.euro2016", MainActivity::class.java.name)
            .putExtra("type", "MATCH").putExtra("id", "900001").putExtra("competitionId", "3"))
        idle()
        ViewModelProvider(screen()!!)[OnboardingGdprViewModel::class.java].onLetsStartBtnClick()
        idle()
        val webView = CMPManager::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(activity.cmpManager)
        val page = shadowOf(webView as WebView).getJavascriptInterface("AndroidSDK") as WebViewManager.JavaScriptInterface
        page.postMessage("open", "")
        idle()
        page.postMessage("consent", "{\"cmpString\":\"BARCMP1\",\"vendorConsents\":{},\"purposeConsents\":{}}")
        // The consent manager's state is emitted on a background thread before the screen hears it.
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        do { Thread.sleep(100); idle() } while (screen() is OnboardingGdprScreenFragment && System.nanoTime() < deadline)
        // The home feed replaces it; a new user's onboarding then goes on with the clubs to follow.
        assertTrue(screen() is HomeFeedFragmentV2 || screen() is OnboardingFollowingClubsSelectorFragment)
    }

    /**
     * The home feed's cards, after a refresh, of [feed] as the relevancy service serves it, and of the draws that the
     * draw service serves by id (any other draw is answered with a server error), and of the [standings] that the standings
     * service serves. The services' APIs are made by their modules on a client that answers them, in place of those that
     * the graph made (their hosts never resolve).
     */
    private fun homeFeedCards(feed: String, draws: Map<String, String>, standings: String = "[]"): List<HomeFeedCardUiModel> {
        val home = startFromTheLauncher().supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        val viewModel = ViewModelProvider(home)[HomeFeedV2ViewModel::class.java]
        val server = OkHttpClient.Builder().addInterceptor(answering(missing = 500) { url ->
            when (url.encodedPath) { "/v1/draws" -> draws[url.queryParameter("drawId")]; "/v1/standings" -> standings; else -> feed }
        })
        val service = viewModel.cardsUiService
        val feedApi = RelevancyAPIModule().run {
            provideRelevancyApi(server, provideMoshi(provideMoshiBuilder(Environment.PROD)), Environment.PROD)
        }
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(service.homeFeedRepository, "relevancyRemoteDataSource"), "relevancyApi", feedApi)
        val drawApi = DrawAPIModule.run {
            provideDrawAPI(provideRetrofit(server.build(), provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))), Environment.PROD)
        }
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(service.drawRepository, "remote"), "api", drawApi)
        val standingsApi = StandingsApiModule().run {
            provideStandingsAPI(provideRetrofit(server.build(), provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))), StandingsConstants(Environment.PROD))
        }
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(service.standingsRepository.get(), "remote"), "standingsAPI", standingsApi)
        // The start's own load (offline) ends first; the refresh then loads the served feed.
        fun loaded(): UIState<HomeFeedUiState> {
            val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
            while (viewModel.uiState.value is UIState.Loading && System.nanoTime() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            return viewModel.uiState.value
        }
        loaded()
        viewModel.onRefresh()
        return (loaded() as UIState.Success).data.cards
    }

    /** A served home feed: each item gives its card (the draw's with the draw that is served), a sponsors card last. */
    @Test
    fun eachItemOfAServedHomeFeedGivesItsCard() {
        val feed = """[{"type": "TOP_SCORER", "teaser": {"id": "ts"}}, {"type": "WEB_LINK", "teaser": {"id": "https://web.example/"}},
            {"type": "DRAW", "teaser": {"id": "d1", "drawId": "d1"}},
            {"type": "EIDOS_CONTENT", "subType": "Podcasts", "teaser": {"id": "p1", "title": "A podcast", "mediaType": "ARTICLE"}},
            {"type": "EIDOS_CONTENT", "teaser": {"id": "pr", "title": "A promo", "mediaType": "PROMO"}},
            {"type": "COMPETITION_WINNER", "teaser": {"id": "w", "winner": {"id": "50", "internationalName": "Northfield"}}},
            {"type": "PERFORMANCE_ZONE", "teaser": {"id": "pz"}}, {"type": "TICKET_PROMOTION", "teaser": {"id": "tp"}},
            {"type": "GAMING_RAIL", "teaser": {"id": "gr"}}]"""
        val draw = """[{"cityId": "c", "competitionId": "1", "date": "2030-08-28T16:00:00Z", "id": "d1", "seasonYear": "2031",
            "status": {"commentaryStatus": "UPCOMING", "eventStatus": "UPCOMING", "potsAvailable": false, "resultsAvailable": false,
            "videoStreamAvailable": false}, "translations": {"title": {"EN": "League phase draw"}}}]"""

        val cards = homeFeedCards(feed, mapOf("d1" to draw))

        assertEquals(
            listOf("TopScorerCardUiModel", "WebViewCardUiModel", "DrawCardUiModel", "PodcastCardUiModel", "PromoCardUiModel",
                "CompetitionWinnerUiModel", "BarometerEvolutionCardUiModel", "TicketingCardUiModel", "GamingRailUiModel",
                "SponsorsCardUiModel"),
            cards.map { it.javaClass.simpleName },
        )
        assertEquals("d1", cards.filterIsInstance<DrawCardUiModel>().single().drawCardData.id)
    }

    /** An item whose card can't be made (its draw is not served) drops out alone: the other items keep their cards. */
    @Test
    fun anItemWhoseCardFailsDropsOutAlone() {
        val feed = """[{"type": "TOP_SCORER", "teaser": {"id": "ts"}}, {"type": "DRAW", "teaser": {"id": "d2", "drawId": "d2"}},
            {"type": "WEB_LINK", "teaser": {"id": "https://web.example/"}}]"""

        assertEquals(
            listOf("TopScorerCardUiModel", "WebViewCardUiModel", "SponsorsCardUiModel"),
            homeFeedCards(feed, emptyMap()).map { it.javaClass.simpleName },
        )
    }

    /** A standings row served to the home feed's standings card: the card reads the row's played matches and goal difference. */
    @Test
    fun aServedStandingsRowReadsItsPlayedAndGoalDifference() {
        val standings = """[{"status": "FINISHED", "group": {"id": "g1", "order": 1, "competitionId": "1", "roundId": "r1", "phase": "TOURNAMENT",
            "metaData": {"groupName": "Group A", "groupShortName": "A"}}, "round": {"active": true, "competitionId": "1", "id": "r1",
            "mode": "GROUP", "phase": "TOURNAMENT", "teamCount": 4}, "items": [{"team": {"id": "50", "displayName": "Northfield",
            "logoUrl": "", "teamCode": "NOR", "typeIsNational": false, "typeTeam": "CLUB"}, "formGuide": [], "rank": 1, "played": 5,
            "won": 3, "drawn": 1, "lost": 1, "wonAway": 2, "goalsFor": 9, "goalsAgainst": 4, "goalDifference": 5, "totalPoints": 10}]}]"""
        homeFeedCards("""[{"type": "GROUP_STANDINGS", "teaser": {"id": "gs", "groupId": "g1", "competitionId": "1"}}]""", emptyMap(), standings)

        val activity = launched.get()
        fun described() = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        idleUntil(activity) { described().any { "Northfield" in it } }
        assertTrue(described().toString(), described().any { "5 played. 5 goal difference" in it })
    }

    /**
     * The Matches screen's season and its draw served, of a round mode that the settings' draws allow: the draw shows in the
     * list as a draw card, and its tap opens the draw's page.
     */
    @Test
    fun aServedDrawShowsInTheMatchesListAndOpensItsPage() {
        val edit = { json: String -> json.replace("""{ "type": "BRACKET",""", """{ "type": "MATCHES_DRAWS", "enabled": true,
            "allowedSeasons": ["2031"] }, { "type": "DRAW", "enabled": true, "enabledRoundModes": ["GROUP"] }, { "type": "BRACKET",""") }
        // In this start's repository (SettingsHelper's may be an earlier test's), read by the next start.
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository, edit)
        val activity = startFromTheLauncher()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId =
            CoreContent.Type.MATCHES_DRAWS.menuEntryId()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val matches = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        val list = ViewModelProvider(matches)[FixturesAndResultsViewModel::class.java]
        // The first load, with the servers out of reach, ends with nothing to list.
        idleUntil(activity) { list.data.value.error != null }

        val season = """[{"seasonYear": "2031", "status": "ACTIVE", "startDate": "2030-07-01", "endDate": "2031-06-01",
            "competitionId": 3, "name": "2031", "shortName": "2031", "id": 2031}]"""
        val draw = """[{"cityId": "c", "competitionId": "ntc", "date": "2030-08-28T16:00:00Z", "id": "d1", "seasonYear": "2031",
            "status": {"commentaryStatus": "UPCOMING", "eventStatus": "UPCOMING", "potsAvailable": false, "resultsAvailable": false,
            "videoStreamAvailable": false}, "translations": {"title": {"EN": "League phase draw"}}, "rounds": [{"roundId": "r",
            "pots": [], "round": {"id": "r", "mode": "GROUP", "teamCount": 36, "translations": {"name": {}},
            "orderInCompetition": 1, "phase": "TOURNAMENT"}}]}]"""
        val server = OkHttpClient.Builder().addInterceptor(answering(missing = 500) { url ->
            mapOf("/v1/draws" to draw, "/v2/competitions/ntc/seasons" to season)[url.encodedPath]
        }).build()
        // The list's draw and competition services, made by their modules on that client (their hosts never resolve); the
        // list loads again.
        val items = ReflectionHelpers.getField<ItemRepository>(list, "itemRepository")
        val moshi = NetworkModule().provideMoshiBuilder()
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(items.drawRepository, "remote"), "api", DrawAPIModule.run {
            provideDrawAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(moshi))), Environment.PROD)
        })
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(items.competitionRepository, "remoteDataSource"), "competitionApi",
            CompetitionAPIModule().run { providePlayerRankingAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(moshi)))) })
        list.onRetry()
        tap(matches, "League phase draw")

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_place) is DrawDetailComposeFragment)
    }

    /**
     * The start ends on the home feed after the splash, and the back arrow in the toolbar of a screen pushed over it (an
     * article, opened as the feed opens one) goes back as the system back does: the home feed shows again.
     */
    @Test
    fun aPushedScreensToolbarBackReturnsToTheHome() {
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        assertTrue(screen() is HomeFeedFragmentV2)
        activity.openers.articleDetailOpener.launch(ArticleDetailParams.Builder().apply { articleId = "a1" }.build())
        repeat(3) { looper.idleFor(Duration.ofSeconds(1)) }
        assertTrue(screen() is ArticleDetailFragment)

        tap(activity.window.decorView, activity.getString(R.string.accessibility_hint_back))
        looper.idleFor(Duration.ofSeconds(3))
        assertTrue(screen() is HomeFeedFragmentV2)
        assertFalse(activity.isFinishing)
    }

    /**
     * A club followed in an earlier session, tapped on Your Clubs (its row's tap reaches the view model so): its sheet shows
     * the actions that the view model made for it, and "remove" unfollows the club.
     */
    @Test
    fun theClubSheetShowsItsActionsAndRemoveUnfollowsTheClub() {
        val team = PreferencesTeam("50051", internationalName = "Real Madrid")
        val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.edit().putStringSet("PREF_FOLLOWED_TEAMS", setOf(Json.encodeToString(team))).commit()
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        activity.landeLiaOpener.openLandeLia(LandeLiaUsage.YOUR_TEAMS, true, null)
        looper.idleFor(Duration.ofSeconds(3))
        val clubs = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!)[LandeLiaViewModel::class.java]
        // The list waits for the competitions' participants, which nobody answers here.
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (clubs.uiState.value !is UIState.Success && System.nanoTime() < deadline) looper.idleFor(Duration.ofSeconds(1))
        clubs.onTeamClicked(team, LandeLiaSubScreen.YOUR_TEAMS)
        looper.idleFor(Duration.ofSeconds(3))

        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val actions = clubs.bottomSheetData.value!!.bottomSheetDialogData.actions.map { it.text.resolve(activity) }
        assertEquals(actions, semanticsNodes(sheet).filter { SemanticsActions.OnClick in it.config }
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() })
        tap(sheet, activity.getString(R.string.core_lib_club_prompt_remove_follow_confirm))
        assertEquals(emptySet<String>(), preferences.getStringSet("PREF_FOLLOWED_TEAMS", null))
    }

    /** A club of the competition's round, followed from Your Clubs' clubs to add, shows there as followed. */
    @Test
    fun aClubFollowedFromYourClubsShowsThereAsFollowed() {
        val activity = startFromTheLauncher()
        val participants = """[{"round": {"id": "r1", "active": true, "mode": "GROUP", "orderInCompetition": 1, "status": "CURRENT",
            "competitionId": "1", "translations": {"name": {"EN": "League phase"}, "shortName": {"EN": "League"}}},
            "teams": [{"id": "50", "internationalName": "Northfield", "bigLogoUrl": "", "mediumLogoUrl": "", "logoUrl": "",
            "isPlaceHolder": false, "teamCode": "NOR", "typeIsNational": false, "typeTeam": "CLUB", "teamTypeDetail": "MEN",
            "translations": {"displayName": {"EN": "Northfield"}}}]}]"""
        // The competition server answers the round's participants through the app's shared client.
        val sharedClient = OkHttpClientFactory.okHttpClient
        OkHttpClientFactory.okHttpClient = OkHttpClient.Builder().addInterceptor(answering(missing = 500) { url ->
            participants.takeIf { url.encodedPath == "/v2/round-participants" }
        }).build()
        val screen = try {
            activity.landeLiaOpener.openLandeLia(LandeLiaUsage.YOUR_TEAMS, true, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!.also {
                tap(it, activity.getString(R.string.your_teams_cta_add_teams_title))
            }
        } finally {
            OkHttpClientFactory.okHttpClient = sharedClient
        }

        tap(screen, activity.getString(R.string.generic_follow))
        assertTrue(activity.getString(R.string.generic_following) in labels(screenShowing(screen, activity.getString(R.string.generic_following))))
    }

    /** The team page's notification sheet: the refused-permission dialog's Settings opens the system's notification settings of the app. */
    @Test
    fun theTeamNotificationSheetsSettingsOpensTheSystemNotificationSettings() {
        storeSettings()
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        activity.openers.teamDetailOpener.openTeamDetail("50051", "1")
        looper.idleFor(Duration.ofSeconds(3))
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_place) as TeamDetailComposeFragment)
            .teamNotificationSettingsOpener.openNotificationSettings(activity.supportFragmentManager, "50051", "France")
        looper.idleFor(Duration.ofSeconds(3))
        // The phone's settings app, which answers the notification settings' intent.
        val settingsApp = ComponentName("com.android.settings", "com.android.settings.Settings")
        shadowOf(activity.packageManager).addActivityIfNotPresent(settingsApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(settingsApp, IntentFilter(Settings.ACTION_APP_NOTIFICATION_SETTINGS))

        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TeamNotificationSettingsBottomSheetFragment>().single()
        // As the dialog's Settings asks it, with the panel's own permission data.
        sheet.viewModel.onRequestPermission(sheet.requireContext(), sheet.viewModel.panelState.value.permissionNotificationData!!)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    /** A team's ticketing page, its article read from the article store: its call to action opens its link through the ticketing link resolver. */
    @Test
    fun aTeamTicketingLinkOpensThroughTheTicketingLinkResolver() {
        val article = """{"data": {"id": "1001", "description": "", "foreignId": "1001", "title": "Tickets",
            "attributes": {"firstPublicationDate": "2025-01-01T00:00:00Z", "main": {}, "competitions": []},
            "files": {"content.json": {"data": {"document": {"mediagroup": [], "_elements": [], "content": [{"_type": "LINK",
                "_text": "Buy tickets", "_attributes": {"emk-class": "SPECIAL_REF", "href": "https://tickets.example/team"}}]}}}}},
            "nodes": {}}"""
        // The article store, as a fetch fills it; Room refuses the main thread.
        thread { EidosDatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication()).run { articleDao().insert(ArticleTableRow("1001", article)); close() } }.join()
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        val team = Team("50051", "France", "FRA", null, "", "", "", false, "FRA", true, null, "NATIONAL", "NATIONAL_TEAM", "3")
        val params = ArticleDetailParams.Builder().apply { competitionId = "3"; articleId = "1001" }.build()
        // As the ticketing screen's team opener does.
        activity.navigator.attachFragment(TicketingTeamDetailComposeFragmentBuilder(params, team).build())
        fun texts() = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        idleUntil(activity) { texts().any { it.text == "Buy tickets" } }

        tap(activity.window.decorView, "Buy tickets")
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("https://tickets.example/team", (screen() as AutoLoginTicketingBrowserFragment).requireArguments().getString("START_URL"))
    }

    /**
     * The mini player tapped over a podcast episode opens the expanded player, whose controls do what each says: play
     * leaves the position, the go-back button rewinds, the volume slider sets the volume, and the arrow closes the sheet.
     */
    @Test
    fun theMiniPlayerTappedOpensTheExpandedPlayerWhoseControlsDoWhatTheySay() {
        // The app started again after the onboarding, which stored the chosen gender: the mini player is set up.
        startFromTheLauncher().run { uclAppPreferences.setGender(this, Gender.MALE) }
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        val show = activity.audioShowViewModel.audioShowData
        // An episode of 2 min, 60 s in, as the podcast player reports it.
        val service = ReflectionHelpers.getField<Any>(activity.audioShowViewModel, "audioStreamService")
        ReflectionHelpers.setField(service, "playbackPositionMs", 120_000L)
        show.value = AudioShowData("e1", AudioStreamingType.PODCAST, null, "Episode", "", "", "", AudioStreamingState.STOPPED,
            0f, "", false, 0.5f, 60_000, 120_000, null, R.drawable.ic_goal)
        activity.requireViewById<View>(R.id.audio_mini_player_content).performClick()
        looper.idleFor(Duration.ofSeconds(2))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        fun click(description: Int) = tap(sheet.window!!.decorView, activity.getString(description)).also { looper.idle() }

        click(R.string.accessibility_mini_player_play)
        assertEquals(60_000L, show.value!!.timePassed)
        click(R.string.accessibility_audio_player_go_back_seconds)
        assertEquals(0L, show.value!!.timePassed)
        // The volume slider, below the progress slider.
        semanticsNodes(sheet.window!!.decorView).last { SemanticsActions.SetProgress in it.config }
            .config[SemanticsActions.SetProgress].action!!(0.5f)
        val audio = activity.getSystemService(AudioManager::class.java)!!
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        click(R.string.accessibility_audio_player_collapse_info)
        // The sheet hides, and leaves with the next frame.
        repeat(2) { looper.idleFor(Duration.ofSeconds(1)) }
        assertFalse(sheet.isShowing)
    }

    /**
     * A returning user's start (the onboarding done): the home keeps its height, the mini player's slot above the
     * bottom navigation stays empty while nothing plays, and once an episode plays its bar there, tapped where it shows,
     * opens the expanded player.
     */
    @Test
    fun aReturningUsersHomeKeepsItsHeightAndTheMiniPlayersBarTappedOpensTheExpandedPlayer() {
        startFromTheLauncher().run { uclAppPreferences.setGender(this, Gender.MALE) }
        val activity = startFromTheLauncher()
        val slot = activity.requireViewById<View>(R.id.audio_mini_player_content)
        assertTrue(activity.requireViewById<View>(R.id.fragment_place).height > 0)
        assertEquals(0, slot.height)

        // An episode in the audio state and the bar shown, as the podcast player reports them.
        activity.audioShowViewModel.audioShowData.value = AudioShowData("e1", AudioStreamingType.PODCAST, null, "Episode",
            "", "", "", AudioStreamingState.PLAYING, 0f, "", false, 0.5f, 0, 120_000, null, R.drawable.ic_goal)
        activity.audioShowViewModel.playbackState.value = true
        val label = activity.getString(R.string.accessibility_mini_player)
        fun bar() = semanticsNodes(slot)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.startsWith(label) } }
        idleUntil(activity) { bar() != null && slot.height > 0 }
        val at = bar()!!.boundsInWindow.center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.x, at.y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * A podcast episode started from the podcast screen, its list served by the content server: the mini player's bar
     * shows the episode's title.
     */
    @Test
    fun aStartedEpisodesTitleShowsOnTheMiniPlayersBar() {
        // After the onboarding, settings that name the live show's and the podcasts' articles, in this start's repository
        // and in SettingsHelper's (the audio's settings read it; androidx.startup sets it once a process).
        startFromTheLauncher().run {
            uclAppPreferences.setGender(this, Gender.MALE)
            listOf(deepLinkResolver.rsRepository, SettingsHelper.rsRepository).forEach { repository ->
                storeSettings(repository) { it.replace(""""features": [""", """"features": [{ "type": "RADIO", "enabled": true,
                    "audioShowLiveArticleTag": "radio" }, { "type": "PODCAST", "enabled": true, "articleTag": "podcasts" },""") }
            }
        }
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        // The podcasts' page with one episode (no live show), as the content server serves it.
        val podcasts = """{"model": {"data": {"id": "p", "description": "", "foreignId": "p", "title": "Podcasts",
            "links": {}, "attributes": {"firstPublicationDate": "2025-01-01T00:00:00Z", "main": {}, "competitions": []},
            "files": {"content": {"data": {"zones": {}}}}}, "nodes": {"e1": {"id": "e1", "title": "The final, told again",
            "description": "", "sys": {"type": "PODCAST"}, "attributes": {"firstPublicationDate": "2025-01-01T00:00:00Z",
            "main": {}}, "files": {"content.json": {"data": {"document": {"mediagroup": [], "_elements": [], "content":
            [{"_type": "EXTRA", "_json": [{"_type": "LINK", "_attributes": {"href": "https://audio.example/e1.mp3"}}]}]}}}}}}}}"""
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            podcasts.takeIf { url.queryParameterValues("url").any { it.orEmpty().contains("PODCASTS") } }
        }).build()
        // The audio service, made by the first start before these settings, loaded no catalog: it loads it as it does
        // when made, now from the served page.
        val source = activity.audioStreamService.audioShowSource
        val eidos = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(source, "eidosRepository"), "remoteDataSource")
        ReflectionHelpers.setField(eidos, "api",
            EidosAPIModule().run { provideEidosAPI(provideRetrofit(server, provideMoshi()), Environment.PROD) })
        runBlocking { source.load("radio", "podcasts") }
        // The podcast screen, from the more menu; its episode tapped.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = CoreContent.Type.MORE_MENU.menuEntryId()
        looper.idleFor(Duration.ofSeconds(3))
        val menu = ViewModelProvider(screen())[MoreMenuViewModel::class.java]
        menu.onItemClicked((menu.screenState.value as UIState.Success).data.menuItems.filterIsInstance<NormalMenuItem>()
            .first { it.rsEntry.type == CoreContent.Type.PODCAST })
        looper.idleFor(Duration.ofSeconds(3))
        tap(screen(), "The final, told again")

        val slot = activity.requireViewById<View>(R.id.audio_mini_player_content)
        fun bar() = semanticsNodes(slot).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        idleUntil(activity) { bar().isNotEmpty() }
        // The bar reads as "Audio player", then the title.
        assertEquals("The final, told again", bar().first().lines()[1])
    }

    /**
     * The app paused and resumed (the notification shade pulled down and up): a competition then picked still closes the
     * mini player, whose video is let go.
     */
    @Test
    fun aCompetitionPickedAfterTheAppWasPausedClosesTheMiniPlayer() {
        val activity = startFromTheLauncher()
        launched.pause().resume()
        activity.videoPlayerManager.currentAsset = VideoAsset(url = "https://video.example/v.m3u8")

        activity.competitionSwitcher.competitionFlow.tryEmit(activity.competitionSwitcher.selectedCompetition)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.videoPlayerManager.currentAsset)
    }

    /**
     * The inline video player's fullscreen button, among its controls while the video plays, puts the player in full
     * screen: its state and the shared player manager's flag flip.
     */
    @Test
    fun theVideosFullscreenButtonFlipsThePlayersState() {
        val activity = startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        activity.openers.videosOpener.playVideo(VideoParams(streamUrl = "https://video.example/goal.m3u8", videoTitle = "Goal"))
        looper.idleFor(Duration.ofSeconds(3))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        val list = ViewModelProvider(screen)[VideosListViewModel::class.java]
        // The list loads its video in the background, then shows it in a player.
        idleUntil(activity) { list.getPlayerViewModel(null) != null }
        val player = list.getPlayerViewModel(null)!!
        // The player reports the video playing (no stream plays here), which shows the controls.
        player.updateVideoState(VideoState.InPlayState(true), false)
        looper.idleFor(Duration.ofMillis(500))

        tap(screen.requireView(), "fullscreen")
        assertTrue(player.playerState.value.isFullScreen)
        assertTrue(list.videoPlayerManager.isFullscreen)
    }

    /**
     * A player's page, once its servers answer, has a Compare button in its header (the player has season stats): it
     * opens the comparison screen with that player first.
     */
    @Test
    fun thePlayerPagesCompareOpensTheComparisonWithThatPlayer() {
        val activity = startFromTheLauncher()
        // Settings whose competition has player pages, stored in this start's repository.
        storeSettings(activity.deepLinkResolver.rsRepository)
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        activity.openers.playerDetailOpener
            .openPlayerDetail("250", null, null, listOf(PlayerDetailParams("1", season = "2025")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // The player with his team, and his three appearances in the season; the other lists are empty.
        val player = """[{"player": {"id": "250", "internationalName": "Alex Player", "gender": "MALE", "translations":
            {"shortName": {"EN": "A. Player"}, "name": {"EN": "Alex Player"}, "lastName": {"EN": "Player"}}},
            "team": {"id": "50", "internationalName": "Northfield", "bigLogoUrl": "", "mediumLogoUrl": "", "logoUrl": "",
            "isPlaceHolder": false, "teamCode": "NOR", "typeIsNational": false, "typeTeam": "CLUB", "teamTypeDetail": "MEN",
            "translations": {"displayName": {"EN": "Northfield"}}}}]"""
        val stats = """[{"playerId": "250", "teamId": "50", "statistics": [{"name": "matches_appearance", "value": "3"}]}]"""
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            mapOf("/v2/team-players" to player, "/v2/player-statistics" to stats)[url.encodedPath] ?: "[]"
        }).build()
        // The page opened with its servers out of reach. Now the competition server answers through the app's shared
        // client, and the statistics through an API that the statistics module builds on the same client, in place of
        // the one that the page's statistics source reads (its host never resolves); the page loads again.
        val sharedClient = OkHttpClientFactory.okHttpClient
        OkHttpClientFactory.okHttpClient = server
        val page = ViewModelProvider(screen())[PlayerDetailsViewModel::class.java]
        val statsSource = listOf("playerDetailStatsRepository", "statsCoroutinePService", "competitionStatsRepository",
            "dataSource").fold<String, Any>(page) { owner, field -> ReflectionHelpers.getField(owner, field) }
        ReflectionHelpers.setField(statsSource, "api", CompetitionStatsApiModule().run {
            val moshi = provideMoshi(NetworkModule().provideMoshiBuilder())
            provideCompetitionStatsApi(provideRetrofit(server, provideMoshiConverterFactory(moshi)))
        })
        try {
            page.refresh()
            idleUntil(activity) { page.state.value is UIState.Success }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(screen().requireView(), activity.getString(R.string.stats_comparison_button_title))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        } finally {
            OkHttpClientFactory.okHttpClient = sharedClient
        }

        val comparison = screen() as StatsComparisonComposeFragment
        assertEquals("250", (comparison.firstArgs as StatsComparisonArgs.StatsComparisonPlayerArgs).playerId)
    }

    /** A team's Squad tab, its squad served: a player's row tapped opens his page, which shows his name, position, number and club. */
    @Test
    fun aSquadRowTappedOnATeamPageOpensThatPlayersPage() {
        val activity = startFromTheLauncher()
        // Settings in which the app's competition has team and player pages.
        storeSettings(activity.deepLinkResolver.rsRepository) {
            it.replace("""{ "type": "BRACKET",""", """{ "type": "TEAM_DETAIL", "enabled": true }, { "type": "PLAYER_DETAIL", "enabled": true }, { "type": "BRACKET",""")
        }
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        val team = """{"id": "9301", "internationalName": "Northfield", "bigLogoUrl": "", "mediumLogoUrl": "", "logoUrl": "",
            "isPlaceHolder": false, "teamCode": "NOR", "typeIsNational": false, "typeTeam": "CLUB", "teamTypeDetail": "MEN",
            "translations": {"displayName": {"EN": "Northfield"}}}"""
        val player = """{"id": "250", "internationalName": "Alex Keeper", "gender": "MALE", "fieldPosition": "GOALKEEPER",
            "clubJerseyNumber": "12", "translations": {"shortName": {"EN": "A. Keeper"}, "name": {"EN": "Alex Keeper"},
            "firstName": {"EN": "Alex"}, "lastName": {"EN": "Keeper"}, "fieldPosition": {"EN": "Goalkeeper"}}}"""
        val squad = """{"coaches": [], "squad": [{"fieldPosition": "GOALKEEPER", "translations": {"fieldPosition": {"EN": "Goalkeepers"}},
            "players": [{"jerseyNumber": 12, "squadList": {"type": "A_LIST", "status": "REGISTERED"}, "player": $player}]}]}"""
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            val path = url.encodedPath
            if (path.endsWith("/squad")) squad else mapOf("/v2/teams" to "[$team]",
                "/v2/team-players" to """[{"player": $player, "team": $team}]""")[path] ?: "[]"
        }).build()
        // The competition server answers through the app's shared client (the squad, the player), and through the graph's
        // singleton competition API (the team, read as the team page opens), made anew by its module on the same client.
        val sharedClient = OkHttpClientFactory.okHttpClient
        OkHttpClientFactory.okHttpClient = server
        answeringTheCompetitionApi(activity, server)
        val shown = try {
            activity.openers.teamDetailOpener.openTeamDetail("9301", "ntc")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            tap(screen(), activity.getString(R.string.core_lib_club_detail_tab_squad))
            tap(screen(), "Alex Keeper")
            labels(screenShowing(screen(), "Goalkeeper"))
        } finally {
            OkHttpClientFactory.okHttpClient = sharedClient
        }

        assertTrue(screen() is PlayerDetailComposeFragment)
        assertTrue(shown.containsAll(listOf("Alex", "Keeper", "Goalkeeper", "12", "Northfield")))
    }

    /**
     * Runs the main looper until [done], while work in the background (a load, a request) goes on; 30 s at most. Nothing
     * draws here, and on a device the draw is what measures a Compose view whose content changed while its window was
     * being laid out: such a pending measure is run here.
     */
    private fun idleUntil(activity: Activity, done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (!done() && System.nanoTime() < deadline) {
            activity.window.decorView.composeRoots().filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** The Compose roots under the view, each before those inside it (a game's screens are roots in the host's AndroidView). */
    private fun View.composeRoots(): List<ViewRootForTest> =
        listOfNotNull(this as? ViewRootForTest) + (this as? ViewGroup)?.children?.flatMap { it.composeRoots() }?.toList().orEmpty()

    /** The Compose semantics nodes under [view], as accessibility sees them: a button with its label. */
    internal fun semanticsNodes(view: View): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return view.composeRoots().flatMap { it.semanticsOwner.rootSemanticsNode.all() }
    }

    /** Taps, as a person does, the node under [view] that shows or describes [label]. */
    private fun tap(view: View, label: String) = semanticsNodes(view).first {
        label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() ||
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label }
    }.config[SemanticsActions.OnClick].action!!()

    /** The texts of the text views under [view]. */
    private fun texts(view: View): List<String> = (view as? ViewGroup)?.children?.flatMap { texts(it) }?.toList()
        ?: listOfNotNull((view as? TextView)?.text?.toString())

    /** The texts and descriptions under a node. */
    private fun labels(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap { labels(it) }

    /**
     * The graph's singleton competition API (its host never resolves), made anew by its module on [server]: the API that it
     * answers through.
     */
    private fun answeringTheCompetitionApi(activity: Activity, server: OkHttpClient) = CompetitionAPIModule().run {
        providePlayerRankingAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))))
    }.also { api ->
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>((activity.application as MainApplication).generatedComponent(),
            "providePlayerRankingAPIProvider"), "instance", api)
    }

    /** The graph's singleton match API (its host never resolves), made anew by its module on [server]. */
    private fun answeringTheMatchApi(activity: Activity, server: OkHttpClient) =
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>((activity.application as MainApplication).generatedComponent(),
            "provideMatchAPIProvider"), "instance", MatchApiModule().run {
            provideMatchAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))), Environment.PROD)
        })

    /** The fragment's Compose screen (the semantics tree that accessibility reads), once it shows [label]. */
    private fun screenShowing(fragment: Fragment, label: String): SemanticsNode {
        fun root() = fragment.requireView().composeRoots().first().semanticsOwner.unmergedRootSemanticsNode
        idleUntil(fragment.requireActivity()) { label in labels(root()) }
        return root()
    }

    /** Taps the innermost clickable node of the fragment's screen that shows [label]; a person's tap on a disabled one does nothing. */
    private fun tap(fragment: Fragment, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && label in labels(it) }
        val node = find(screenShowing(fragment, label))!!
        assertFalse("$label is disabled", SemanticsProperties.Disabled in node.config)
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** The coefficients on the associations' ranking, opened by the home feed's coefficients card ("open full table"). */
    private fun openTheCoefficients(activity: MainActivity): CoefficientsFragment {
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        ViewModelProvider(screen()!!)[HomeFeedV2ViewModel::class.java].onCoefficientsCtaClicked(CoefficientsTab.ASSOCIATIONS_MEN, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return screen() as CoefficientsFragment
    }

    /** A served ranking's row opens on a tap to show its seasons' graph. */
    @Test
    fun aCoefficientsRowExpandsWithItsGraph() {
        val coefficients = openTheCoefficients(startFromTheLauncher())
        val viewModel = ViewModelProvider(coefficients)[CoefficientsScreenViewModel::class.java]
        // The competition server answers each season's ranking, through an API that the competition module builds on a
        // client that answers, in place of the screen's (its host never resolves); then a season not loaded yet is chosen.
        val ranking = """{"data": {"lastUpdateDate": "2025-06-01T00:00:00Z", "members": [{"member": {"id": "58",
            "associationId": "58", "logoUrl": "", "mediumLogoUrl": "", "bigLogoUrl": "", "countryCode": "ENG",
            "countryName": "England", "displayName": "England"}, "overallRanking": {"position": 1, "totalPoints": 100.0,
            "totalValue": 0.0, "nationalAssociationPoints": 0.0, "trend": null}, "seasonRankings": []}]},
            "meta": {"collection": {"totalElements": 1}}}"""
        val source = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField(viewModel, "competitionRepository"), "remoteDataSource")
        ReflectionHelpers.setField(source, "competitionApi", CompetitionAPIModule().run {
            val server = OkHttpClient.Builder().addInterceptor(answering { ranking }).build()
            providePlayerRankingAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))))
        })
        viewModel.onSelectionSeasonChanged("2025")
        assertFalse("5-year breakdown" in labels(screenShowing(coefficients, "England")))

        tap(coefficients, "England")
        assertTrue("5-year breakdown" in labels(screenShowing(coefficients, "5-year breakdown")))
    }

    /** The toolbar's share action shares the selected ranking's page of the selected season. */
    @Test
    fun theCoefficientsShareActionSharesTheSeasonsAddress() {
        val activity = startFromTheLauncher()
        tap(openTheCoefficients(activity), "Share")

        val chooser = generateSequence { shadowOf(activity.application).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("https://www.rankings.example/nationalassociations/rankings/country/?year=2025/26", shared)
    }

    /** Answers each request with the body that [body] gives for its address; one it gives none for, with [missing]. */
    private fun answering(missing: Int = 404, body: (HttpUrl) -> String?) = Interceptor { chain ->
        val answer = body(chain.request().url)
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (answer == null) missing else 200)
            .message("OK").body((answer ?: "").toResponseBody()).build()
    }

    /**
     * More or Less started as the hub's card starts the game of its match, its server answering (an API made as the game
     * makes its own, on a client that answers, in place of that one, whose host never resolves): a session open now, one
     * question ("more" is right), the leaderboard, and the points of sent votes. Played until the question shows: the
     * lobby's play (a guest's "try as guest"), then the tutorial's button.
     */
    private fun aMoreOrLessQuestion(activity: MainActivity): MoreOrLessActivity {
        val answers = mapOf(
            "session" to """{"data": {"item": {"correct_points": 10, "user_points": 0, "countdown_time": "10", "quiz_active": true,
                "quiz_start_at": "2000-01-01T00:00:00+0000", "quiz_end_at": "2099-01-01T00:00:00+0000", "venue": "Venue"}}}""",
            "questions" to """{"data": {"quiz_uuid": "quiz1", "items": [{"uuid": "q1", "name": "Goals this season?", "answer_1": "12",
                "answer_2": "9", "result": "more", "order": 1}]}}""",
            "leaderboard" to """{"data": {"items": [{"id": 1, "user_uuid": "fan-1", "username": "Fan", "points": 10, "position": 1}]}}""",
            "votes" to """{"data": {"item": {"id": 1, "points": 10, "position": 1, "user_uuid": "fan-1", "username": "Fan"}}}""",
        )
        val controller = Robolectric.buildActivity(MoreOrLessActivity::class.java,
            Intent(activity, MoreOrLessActivity::class.java).putExtra("matchRef", 2036161))
        ReflectionHelpers.setField(controller.get(), "backend\$delegate",
            lazyOf(BackendInterface.create(answering { answers[it.pathSegments.last()] })))
        val game = controller.setup().get()
        val play = game.requireViewById<View>(if (CalmeTraAuthManager.isLoggedIn()) R.id.play else R.id.tryAsGuest)
        idleUntil(game) { play.isShown && play.isEnabled }
        play.performClick()
        idleUntil(game) { game.findViewById<View>(R.id.bottomCta)?.isShown == true }
        game.requireViewById<View>(R.id.bottomCta).performClick()
        idleUntil(game) { game.requireViewById<View>(R.id.more).isEnabled }
        return game
    }

    /**
     * A More or Less game that the signed-in player answers to the end shows the leaderboard, which sends the score: the
     * game is reported, and MainActivity marks its match played.
     */
    @Test
    fun aPlayedMoreOrLessGameMarksItsMatchPlayed() {
        val activity = startFromTheLauncher()
        signInToTheGames()
        val game = aMoreOrLessQuestion(activity)
        game.requireViewById<View>(R.id.more).performClick()
        // Right: the button goes on to the next question, and past the last one to the leaderboard.
        idleUntil(game) { game.requireViewById<View>(R.id.bottomCta).isShown }
        game.requireViewById<View>(R.id.bottomCta).performClick()

        // The mark is stored in the background.
        fun played() = runBlocking { activity.hospitalityRepository.get().localDataSource.getUserData().first() }.moreorlessGamePlayedMatchIds
        idleUntil(game) { played().isNotEmpty() }
        // The player signs out again: the sign-in outlives the test.
        CalmeTraAuthManager.setUser(null)
        assertEquals(setOf("2036161"), played())
    }

    /** The screen that the more menu's [type] entry opens, its item clicked through the more menu's view model. */
    private fun openFromTheMoreMenu(activity: MainActivity, type: CoreContent.Type): Fragment {
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = CoreContent.Type.MORE_MENU.menuEntryId()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val menu = ViewModelProvider(screen())[MoreMenuViewModel::class.java]
        menu.onItemClicked((menu.screenState.value as UIState.Success).data.menuItems.filterIsInstance<NormalMenuItem>()
            .first { it.rsEntry.type == type })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return screen()
    }

    /**
     * The audio descriptive screen opened from the more menu, while Play by Ear's server at the app's Socket.IO address
     * serves [livestreams] (their JSON) over the socket's WebSocket: it confirms the user's connection with them and
     * answers the livestreams' request with them.
     */
    private fun openTheAudioDescriptiveWith(livestreams: String): Fragment {
        IO.setDefaultOkHttpWebSocketFactory { request, listener ->
            lateinit var socket: WebSocket
            fun answer(vararg packets: String) = EventThread.nextTick { packets.forEach { listener.onMessage(socket, it) } }
            socket = object : WebSocket {
                override fun request() = request
                override fun queueSize() = 0L
                override fun send(bytes: ByteString) = false
                override fun close(code: Int, reason: String?) = true
                override fun cancel() = Unit
                override fun send(text: String): Boolean {
                    // The namespace's connect, then an event with an acknowledgement id: its request.
                    if (text.startsWith("40")) answer("""40{"sid": "n"}""", """42["user-connect", {"playByEarUserId": 1, "livestreams": $livestreams}]""")
                    else if (text.startsWith("42")) answer("""43${text.substring(2).substringBefore('[')}[{"livestreams": $livestreams}]""")
                    return true
                }
            }
            EventThread.nextTick {
                listener.onOpen(socket, Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(101).message("").build())
                answer("""0{"sid": "e", "upgrades": [], "pingInterval": 60000, "pingTimeout": 60000, "maxPayload": 100000}""")
            }
            socket
        }
        try {
            // In this start's repository (SettingsHelper's may be an earlier test's), read by the next start.
            storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository)
            return openFromTheMoreMenu(startFromTheLauncher(), CoreContent.Type.AUDIO_DESCRIPTIVE)
        } finally {
            IO.setDefaultOkHttpWebSocketFactory(null)
        }
    }

    /** With no livestream, the audio descriptive screen shows its empty state's text. */
    @Test
    fun theAudioDescriptiveScreenWithNoLivestreamShowsItsEmptyText() {
        val screen = openTheAudioDescriptiveWith("[]")
        val empty = screen.getString(R.string.audio_descriptive_commentary_empty_screen)
        assertTrue(empty in labels(screenShowing(screen, empty)))
    }

    /** A livestream whose match starts in twelve days shows as an upcoming match: with its date, not as live now. */
    @Test
    fun aStreamThatStartsLaterShowsAsUpcoming() {
        val start = System.currentTimeMillis() + Duration.ofDays(12).toMillis()
        val screen = openTheAudioDescriptiveWith("""[{"token": "t1", "startTime": $start, "title": "Northfield - Southport",
            "region": {"name": "Europe", "address": "eu"}, "language": {"english": "English", "nativeName": "English", "code": "en"},
            "listenerCount": 0, "streamerId": 1, "matchId": "2036161"}]""")
        fun row() = labels(screen.requireView().composeRoots().first().semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { it.startsWith("Northfield - Southport.") }
        idleUntil(screen.requireActivity()) { row() != null }
        assertFalse(screen.getString(R.string.audio_descriptive_live_now) in row()!!)
    }

    /**
     * The fantasy game (the more menu's FANTASY entry, on the UCL fantasy game's id) starts: its default card and game
     * translations, read from the bundled assets, are stored in the game's translations.
     */
    @Test
    fun theFantasyGamesDefaultTranslationsLoadFromTheBundledAssets() {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) { it.replace(""""gameId": "fantasy"""", """"gameId": "uclfantasy"""") }
        val activity = startFromTheLauncher()
        val game = openFromTheMoreMenu(activity, CoreContent.Type.FANTASY).childFragmentManager.findFragmentByTag("uclFantasyFragment")!!
        val translations = listOf("ingestDefaultTranslationUseCase", "translationsCacheDataSource")
            .fold<String, Any>(ViewModelProvider(game)[FantasyViewModel::class.java]) { owner, field -> ReflectionHelpers.getField(owner, field) }
            as TranslationsCacheDataSource
        fun stored() = runBlocking(Dispatchers.IO) { listOf("DEFAULT_CARD", "DEFAULT_GAME").map { translations.get(it) } }
        idleUntil(activity) { null !in stored() }
        assertEquals(listOf(emptyMap<String, String>(), emptyMap()), stored())
    }

    /** Back in a guest's game asks whether to finish it; Back on the prompt goes on with the game, its toolbar and countdown shown. */
    @Test
    fun aGuestsDismissedFinishPromptGoesOnWithTheGame() {
        val game = aMoreOrLessQuestion(startFromTheLauncher())
        fun back() = game.onBackPressedDispatcher.onBackPressed().also { game.supportFragmentManager.executePendingTransactions() }
        back()
        assertTrue(game.supportFragmentManager.findFragmentById(R.id.container) is Close)
        // The prompt, as it starts, reads the session again.
        val session = game.viewModel.session.value
        idleUntil(game) { game.viewModel.session.value !== session }

        back()
        val view = (game.supportFragmentManager.findFragmentById(R.id.container) as Game).requireView()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.toolbar).visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.countdown).visibility)
    }

    /** The served match's header names its scorer with his minute, as its timeline does. */
    @Test
    fun aServedMatchsHeaderNamesItsScorers() {
        val shown = labels(screenShowing(openTheServedMatch(), "Half-time"))
        assertTrue("A. Striker 12'" in shown)
    }

    /**
     * The Topscorer screen opened from the more menu, its scorers served: the row of a scorer below the leader tapped opens
     * that player's page.
     */
    @Test
    fun aTopScorersRowBelowTheLeaderOpensThatPlayersPage() {
        // Settings in which the app's competition has player pages, in a start's repository, read by the next start.
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) {
            it.replace("""{ "type": "BRACKET",""", """{ "type": "PLAYER_DETAIL", "enabled": true }, { "type": "BRACKET",""")
        }
        val activity = startFromTheLauncher()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        fun scorer(id: String, first: String, last: String, goals: Int) = """{"playerId": "$id", "statistics": [{"name": "goals",
            "value": $goals}], "player": {"id": "$id", "internationalName": "$first $last", "gender": "MALE", "translations":
            {"shortName": {"EN": "${first[0]}. $last"}, "name": {"EN": "$first $last"}, "lastName": {"EN": "$last"}}}}"""
        val scorers = listOf(scorer("301", "Ada", "Leader", 7), scorer("302", "Ben", "Second", 5), scorer("303", "Cal", "Third", 4),
            scorer("304", "Dan", "Fourth", 2)).joinToString(prefix = "[", postfix = "]")
        // The more menu's Topscorer, clicked as openFromTheMoreMenu clicks it.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = CoreContent.Type.MORE_MENU.menuEntryId()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val menu = ViewModelProvider(screen())[MoreMenuViewModel::class.java]
        menu.onItemClicked((menu.screenState.value as UIState.Success).data.menuItems.filterIsInstance<NormalMenuItem>()
            .first { it.rsEntry.type == CoreContent.Type.TOPSCORER })
        // The screen, made, asks for its scorers once its season is in, on the main thread: before that, its statistics API
        // (whose host never resolves) gives way to one that the statistics module makes on a client that answers.
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (screen() !is TopScorerFragment && System.nanoTime() < deadline) shadowOf(Looper.getMainLooper()).runOneTask()
        val topScorers = screen()
        val statsSource = listOf("viewmodel", "topScorerRepository", "competitionStatsRepository", "dataSource")
            .fold<String, Any>(topScorers) { owner, field -> ReflectionHelpers.getField(owner, field) }
        ReflectionHelpers.setField(statsSource, "api", CompetitionStatsApiModule().run {
            val server = OkHttpClient.Builder().addInterceptor(answering { url -> scorers.takeIf { url.encodedPath == "/v1/player-ranking" } }).build()
            provideCompetitionStatsApi(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))))
        })
        // The leader's card fills the screen: the list is scrolled to the next scorer's row, as a person scrolls.
        screenShowing(topScorers, "#1 Top scorers")
        semanticsNodes(topScorers.requireView()).first { SemanticsActions.ScrollToIndex in it.config }
            .config[SemanticsActions.ScrollToIndex].action!!(1)
        tap(topScorers, "Second")

        assertEquals("302", (screen() as PlayerDetailComposeFragment).playerId)
    }

    /**
     * The Player Ranking opened from the more menu, its ranking served: a ranked player's row tapped opens his page for his
     * competition's season, which shows his name, position and club.
     */
    @Test
    fun aPlayerRankingRowOpensThatPlayersPageWithHisData() {
        // Settings in which the app's competition has player pages, in a start's repository, read by the next start.
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) {
            it.replace("""{ "type": "BRACKET",""", """{ "type": "PLAYER_DETAIL", "enabled": true }, { "type": "BRACKET",""")
        }
        val activity = startFromTheLauncher()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        fun ranked(id: String, name: String, rank: Int) = """{"player": {"id": "$id", "primaryPosition": "FORWARD",
            "shortNames": {"EN": "$name"}, "context": [{"competition": {"id": "ntc", "seasonYear": "2025"}, "images": {"imageUrl": ""}}],
            "team": {"id": "50", "countryCode": "NOR", "logos": {}}}, "rank": {"badges": [], "overallRank": $rank}}"""
        val ranking = listOf(ranked("240", "B. Leader", 1), ranked("250", "A. Striker", 2), ranked("260", "C. Third", 3))
            .joinToString(prefix = "[", postfix = "]")
        val team = """{"id": "50", "internationalName": "Northfield", "bigLogoUrl": "", "mediumLogoUrl": "", "logoUrl": "",
            "isPlaceHolder": false, "teamCode": "NOR", "typeIsNational": false, "typeTeam": "CLUB", "teamTypeDetail": "MEN",
            "translations": {"displayName": {"EN": "Northfield"}}}"""
        val player = """{"id": "250", "internationalName": "Alex Striker", "gender": "MALE", "fieldPosition": "FORWARD",
            "translations": {"shortName": {"EN": "A. Striker"}, "name": {"EN": "Alex Striker"}, "firstName": {"EN": "Alex"},
            "lastName": {"EN": "Striker"}, "fieldPosition": {"EN": "Forward"}}}"""
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            mapOf("/v1/rankings" to ranking, "/v2/team-players" to """[{"player": $player, "team": $team}]""")[url.encodedPath] ?: "[]"
        }).build()
        // The ranking server answers through the graph's singleton ranking API, made anew by its module on that client, and
        // the competition server (the player) through the app's shared client.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>((activity.application as MainApplication).generatedComponent(),
            "providePlayerRankingAPIProvider2"), "instance", PlayerRankingAPIModule().run {
            providePlayerRankingAPI(provideRetrofit(server.newBuilder(), NetworkModule().provideMoshiBuilder()), Environment.PROD)
        })
        val sharedClient = OkHttpClientFactory.okHttpClient
        OkHttpClientFactory.okHttpClient = server
        val shown = try {
            tap(openFromTheMoreMenu(activity, CoreContent.Type.PLAYER_RANKING), "A. Striker")
            labels(screenShowing(screen(), "Forward"))
        } finally {
            OkHttpClientFactory.okHttpClient = sharedClient
        }

        assertEquals("250", (screen() as PlayerDetailComposeFragment).playerId)
        assertTrue(shown.containsAll(listOf("Alex", "Striker", "Forward", "Northfield")))
    }

    /**
     * Serves the UCL bracket game's config, tutorial and a bracket of eight teams over quarter-finals, semi-finals and a
     * final (a tie's winner goes on to its place in the next round's tie) from the game's HTTP cache: stored as answers
     * that its server gave a moment ago, fresh for an hour, at the addresses that the game asks for. The game makes its
     * client in its composition, which sends the first requests at once, so no interceptor can be put on that client.
     */
    private fun serveTheBracketGame(activity: Activity) {
        val teams = listOf("Northfield", "Southport", "Eastbury", "Westmere", "Lakeside", "Hillcrest", "Riverton", "Oakham")
        // Tie i of round r is slot 10 r + i, and its places are slot teams 100 r + 10 i + 1 and + 2.
        fun tie(r: Int, i: Int) = """{"id": ${10 * r + i}, "type": "${if (r == 3) "knockout_final" else "knockout"}", "name": "Tie",
            "order": $i, "is_finished": false, "slot_winner_team_id": null, "slot_teams": [${(1..2).joinToString { place ->
            """{"id": ${100 * r + 10 * i + place}, "order": $place, "team_id": ${if (r == 1) 2 * i + place else null},
            "standing": 0, "qualified": false}""" }}], "transfer_rules": [${if (r == 3) "" else """{"type": "knockout", "rules":
            {"transfer_slot_id": ${10 * r + 10 + i / 2}, "transfer_slot_phase_id": ${r + 1}, "transfer_slot_team_id":
            ${100 * r + 100 + 10 * (i / 2) + i % 2 + 1}, "transfer_slot_standing": 1}}"""}]}"""
        val bracket = """{"data": {"bracket": {"phases": [${(1..3).joinToString { r -> """{"id": $r, "type": "KNOCKOUT",
            "name": "Round $r", "name_abbr": null, "order": $r, "is_finished": false, "start_at": "2099-01-01T00:00:00Z",
            "end_at": "2099-01-02T00:00:00Z", "is_in_progress": false, "slots": [${(0 until (8 shr r)).joinToString { tie(r, it) }}]}""" }}]},
            "teams": [${teams.withIndex().joinToString { (n, name) -> """{"id": ${n + 1}, "name": "$name", "name_short": "$name",
            "abbreviation": "${name.take(3)}", "images": {"small": "", "medium": ""}}""" }}], "bonus_predictions": [],
            "season": {"total_picks": 7, "stage": "PRE_TOURNAMENT", "start_at": "2099-01-01T00:00:00Z", "bracket_edit_enabled": true,
            "predict_after_start_enabled": false, "predict_by_phases_enabled": false, "bonus_points_enabled": false,
            "enabled_modules": {"country_leagues": false, "private_leagues": false, "team_leagues": false, "leaderboard": false,
            "prizes_landing": false, "rules_landing": false}, "phases_enabled": {"group": false, "third_places": false, "knockout": true}}}}"""
        val tutorial = """{"data": {"items": [{"id": 1, "block_name": "Tutorial", "content": null, "identifier": "tutorial", "order": 1,
            "items": [{"id": 1, "title": "Pick the winner of every tie", "content": "", "image": null, "mobile_image": null,
            "image_position": null, "sort": 1}]}]}}"""
        val answers = mapOf("static-assets/web_config/uclbracket/config.json" to "{}",
            "api/v1/competition/1/bracket/init" to bracket, "api/v1/competition/1/landing_page/app_tutorial" to tutorial)
        storeInTheGamesCache(activity, "uclbracket", answers.mapKeys { (path, _) ->
            "https://portal.contest.example/en/cupbracket/$path?consumer=NTC_APP_ANDROID&version=Android_1.0&game_id=uclbracket" })
    }

    /**
     * Stores [answers] (an address's body) in the HTTP cache of the game [gameId] as answers that its server gave a moment ago,
     * fresh for an hour.
     */
    private fun storeInTheGamesCache(activity: Activity, gameId: String, answers: Map<String, String>) {
        val cache = Cache(File(activity.cacheDir, "${gameId}_api_cache"), 10L * 1024 * 1024)
        // OkHttp's own store of a response in its cache (internal to OkHttp).
        val put = Cache::class.java.getMethod("put\$okhttp", Response::class.java)
        answers.forEach { (url, body) ->
            val answer = Response.Builder().request(Request.Builder().url(url).build()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").header("Cache-Control", "max-age=3600").sentRequestAtMillis(System.currentTimeMillis())
                .receivedResponseAtMillis(System.currentTimeMillis())
                .handshake(Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, listOf(), listOf())).build()
            (put.invoke(cache, answer.newBuilder().networkResponse(answer).build()) as CacheRequest).body().buffer()
                .use { it.writeUtf8(body) }
        }
        cache.close()
    }

    /**
     * The knockout bracket game (the more menu's KNOCKOUT_BRACKET entry, on the UCL bracket game's id), its server answering:
     * a new player's Play on the tutorial opens the edit screen with the served teams, and a team picked in a
     * quarter-final stands in its semi-final too.
     */
    @Test
    fun aTeamPickedOnTheBracketsEditScreenGoesOnToTheNextRound() {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) {
            it.replace(""""gameId": "knockout_bracket"""", """"gameId": "uclbracket"""")
        }
        val activity = startFromTheLauncher()
        serveTheBracketGame(activity)
        val game = openFromTheMoreMenu(activity, CoreContent.Type.KNOCKOUT_BRACKET)
        tap(game, activity.getString(R.string.gh_bracket_tutorial_play))
        fun shown(team: String) = labels(screenShowing(game, "Oakham")).count { it == team }
        assertEquals(1, shown("Northfield"))

        tap(game, "Northfield")
        // The pick is carried on in the background.
        idleUntil(activity) { shown("Northfield") == 2 }
        assertEquals(2, shown("Northfield"))
    }

    /**
     * A video card on the UEFA TV home (the more menu's UEFA_TV row), the video platform answering: the video's details
     * are fetched, and its stream reaches the player.
     */
    @Test
    @Config(shadows = [NoCastDevices::class, NoCastSession::class])
    fun aServedUefaTvVideoOpenedFromTheHomeReachesThePlayerWithItsStream() {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository)
        val activity = startFromTheLauncher()
        val vod = """{"id": 70101, "type": "VOD", "title": "A night of goals", "description": "", "longDescription": "",
            "favourite": false, "accessLevel": "GRANTED", "duration": 95, "thumbnailUrl": "", "thumbnailsPreview": "",
            "maxHeight": 1080, "offlinePlaybackLanguages": [], "contentDownload": {"permission": "DENIED"}, "categories": [],
            "watchStatus": "UNWATCHED", "playerUrlCallback": "https://dce-frontoffice.imggaming.com/api/v3/stream/vod/70101"}"""
        val section = """{"heroes": [], "paging": {"moreDataAvailable": false}, "buckets": [{"exid": "goals", "name": "Goals",
            "type": "VOD_VIDEO", "contentList": [$vod], "paging": {"moreDataAvailable": false}, "rowTypeData": {"title": "Goals",
            "rowCount": 1, "rowType": "BASIC", "hideMetadata": false, "playlistImageType": "NONE", "videoDurationDisplayMode": "SHOW",
            "background": {"animationType": "NONE", "gradientLeft": false, "gradientRight": false, "gradientTop": false,
            "gradientBottom": false}}}]}"""
        val answers = answering { url ->
            mapOf("/api/v2/login/guest/checkin" to """{"authorisationToken": "guest", "refreshToken": "guest-refresh"}""",
                "/api/v4/content/home" to section, "/api/v1/init" to "{}", "/api/v4/vod/70101" to vod,
                "/api/v3/stream/vod/70101" to """{"hls": [{"url": "https://video.example/70101.m3u8"}]}""")[url.encodedPath]
        }
        // The video platform answers through the UEFA TV API's client, the graph's singleton (made on first use), and
        // through the playback API's client, which the player's SDK makes once and shares: here it is made first, with the
        // SDK's key and auth manager, as the SDK makes it.
        val graph = (activity.application as MainApplication).generatedComponent()
        @Suppress("UNCHECKED_CAST")
        val client = graph.javaClass.declaredFields.map { ReflectionHelpers.getField<Any?>(graph, it.name) }.first {
            it is DoubleCheck<*> && ReflectionHelpers.getField<Any?>(it, "provider") is UefaTvApiModule_ProvideOkhttpClientFactory
        } as DoubleCheck<OkHttpClient>
        ReflectionHelpers.setField(client, "instance", client.get().newBuilder().addInterceptor(answers).build())
        val sdkConfig = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Provider<GalrefenSdkManager>>(graph,
            "provideGalrefenSdkManagerProvider").get(), "sdkConfig")
        val playback = PlaybackServiceImpl.getInstance(ReflectionHelpers.getField<ApiConfig>(sdkConfig, "apiConfig").apiKey,
            ReflectionHelpers.getField(sdkConfig, "authManager")) as PlaybackServiceImpl
        val retrofit = ReflectionHelpers.getField<Retrofit>(Proxy.getInvocationHandler(playback.service), "this$0")
        ReflectionHelpers.setField(playback, "service", retrofit.newBuilder()
            .client((retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(answers).build()).build().create(HttpService::class.java))
        val stream = try {
            val home = openFromTheMoreMenu(activity, CoreContent.Type.UEFA_TV)
            screenShowing(home, "A night of goals")
            // A video's card is the clickable picture above its title.
            val nodes = semanticsNodes(home.requireView())
            val title = nodes.first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == "A night of goals" } }
            nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom <= title.boundsInWindow.top }
                .maxBy { it.boundsInWindow.bottom }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val page = activity.supportFragmentManager.findFragmentById(R.id.fragment_place) as UefaTvVideoFragment
            val video = ViewModelProvider(page)[UefaTvVideoViewModel::class.java]
            fun stream() = video.playerManager?.let { ReflectionHelpers.getField<DorisMultiPlayer>(it, "player") }
                ?.exoPlayer?.exoPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
            idleUntil(activity) { stream() != null }
            stream()
        } finally {
            PlaybackServiceImpl.instance = null
        }

        assertEquals("https://video.example/70101.m3u8", stream)
    }

    /** Play services' Cast context, which Robolectric lacks, as Robolectric's shadow: no cast devices are found. */
    @Implements(CastContext::class)
    class NoCastDevices {
        @Implementation fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.EMPTY
        @Implementation fun getSessionManager(): SessionManager = Shadow.newInstanceOf(SessionManager::class.java)
        @Implementation fun addCastStateListener(listener: CastStateListener) = Unit

        companion object {
            @JvmStatic @Implementation fun getSharedInstance(context: Context): CastContext = Shadow.newInstanceOf(CastContext::class.java)
        }
    }

    /** The Cast context's session manager, as Robolectric's shadow: no cast session starts. */
    @Implements(SessionManager::class)
    class NoCastSession {
        @Implementation fun getCurrentCastSession(): CastSession? = null
        @Implementation fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) = Unit
    }

    /**
     * A story tapped in the home's stories row (the stories SDK started with a test API key in the installed package's
     * meta-data, its API answering on the SDK's client: two stories of two image pages each) opens on its first page and
     * stays open; a tap on the right edge shows its next page, whose timer fills the progress bar, and the next tap the next
     * story.
     */
    @Test
    fun aStoryTappedInTheHomesRowOpensOnItsFirstPageAndTapsGoOnToTheNextStory() {
        val activity = startFromTheLauncher()
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        fun served(n: Int, title: String) = """{"id": "bar-story-$n", "title": "$title", "profilePictureUrl": "", "initialPage": 0,
            "timestamp": "2025-09-16T19:00:00Z", "thumbnails": {}, "sortOrder": $n, "pages": [""" + (1..2).joinToString {
            """{"id": "s${n}p$it", "type": "IMAGE", "url": "https://images.example/s${n}p$it.jpg", "showSwipeUpUi": false,
            "duration": 5, "skippable": true}""" } + "]}"
        val stories = """{"stories": [${served(1, "Keeper's long night")}, ${served(2, "Derby day diary")}]}"""
        // The SDK's API host never resolves: its own client (the one its settings API was made on) answers it.
        val settingsApi = listOf("settingsRemoteSource", "settingsAuthorizedApiService").fold<String, Any>(
            StorytellerComponentHolder.component.settingsServiceProvider.get()) { o, field -> ReflectionHelpers.getField(o, field) }
        val client = ReflectionHelpers.getField<Retrofit>(Proxy.getInvocationHandler(settingsApi), "this\$0").callFactory() as OkHttpClient
        ReflectionHelpers.setField(client, "interceptors", client.interceptors + answering { url ->
            mapOf("/api/app/settings" to "{}", "/api/app/story/stories/default" to stories)[url.encodedPath]
                ?: "{}".takeIf { "UserActivity" in url.encodedPath }
        })
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData
            .putString("com.bradara.feature.storyteller.api.API_KEY", "test-key")
        (activity.application as MainApplication).storytellerInitializer.initializeStoryteller()
        // The settings show the stories row of category "bar" on the home, and the home's feed is served (empty).
        storeSettings(activity.deepLinkResolver.rsRepository) {
            it.replace("""{ "type": "BRACKET",""",
                """{ "type": "STORYTELLER_STORIES", "enabled": true, "storytellerCategories": ["bar"] }, { "type": "BRACKET",""")
        }
        val feed = ViewModelProvider(home)[HomeFeedV2ViewModel::class.java]
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(feed.cardsUiService.homeFeedRepository, "relevancyRemoteDataSource"),
            "relevancyApi", RelevancyAPIModule().run {
                provideRelevancyApi(OkHttpClient.Builder().addInterceptor(answering { "[]" }),
                    provideMoshi(provideMoshiBuilder(Environment.PROD)), Environment.PROD)
            })
        feed.onRefresh()
        tap(home, "Unread Story Keeper's long night")

        // The player that the tile started, started as Android starts it.
        val opened = shadowOf(activity.application).nextStartedActivity
        val player = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(FragmentActivity::class.java), opened)
            .setup().get()
        fun story() = player.supportFragmentManager.fragments.single { it.isResumed }.requireView()
        fun shown() = story().requireViewById<TextView>(R.id.storyteller_storyFragment_headerTitle).text.toString() to
            story().requireViewById<ViewPager2>(R.id.storyteller_storyFragment_pagePager).currentItem
        fun tapTheRightEdge() {
            story().requireViewById<View>(R.id.storyteller_storyFragment_rightEdge)
                .performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(player.isFinishing)
        assertEquals("Keeper's long night" to 0, shown())
        tapTheRightEdge()
        assertEquals("Keeper's long night" to 1, shown())
        assertTrue(story().requireViewById<StoryProgressBar>(R.id.storyteller_storyFragment_indicator).progress > 0f)
        tapTheRightEdge()
        assertEquals("Derby day diary" to 0, shown())
        assertFalse(player.isFinishing)
    }

    /**
     * The simulator opened from the more menu, its league phase (24 clubs, one matchday played, one to come), structure and
     * clubs served: its Bracket tab shows, on screen, the play-offs that the table leads to, the rounds' names in its header.
     */
    @Test
    fun theSimulatorsBracketTabShowsItsKnockoutRounds() {
        fun club(number: Int) = """{"id": "${700 + number}", "internationalName": "Club $number", "bigLogoUrl": "", "mediumLogoUrl": "",
            "logoUrl": "", "isPlaceHolder": false, "teamCode": "C$number", "typeIsNational": false, "typeTeam": "CLUB",
            "teamTypeDetail": "MEN", "translations": {"displayName": {"EN": "Club $number"}}}"""
        // Matchday 1: club n beats club 25 - n by 13 - n goals, so the table reads clubs 1 to 24; matchday 2 is to come.
        fun match(day: Int, home: Int, away: Int) = """{"id": "$day-$home", "seasonYear": 2025, "competition": {"id": "ntc",
            "translations": {"name": {"EN": "League"}}}, "kickOffTime": {"date": "2025-09-${day}6T19:00:00Z"}, "homeTeam": ${club(home)},
            "awayTeam": ${club(away)}, "status": "${if (day == 1) "FINISHED" else "UPCOMING"}", "matchday": {"id": "md$day", "roundId": "lp",
            "sequenceNumber": "$day"}${if (day == 1) """, "score": {"total": {"home": ${13 - home}, "away": 0}}""" else ""}}"""
        val matches = (1..12).map { match(1, it, 25 - it) } + (1..12).map { match(2, 2 * it - 1, 2 * it) }
        fun round(order: Int, name: String, mode: String = "KNOCK_OUT") = """{"id": "r$order", "active": ${order == 1}, "mode": "$mode",
            "orderInCompetition": $order, "phase": "TOURNAMENT", "status": "${if (order == 1) "CURRENT" else "UPCOMING"}",
            "competitionId": "ntc", "seasonYear": "2025", "translations": {"name": {"EN": "$name"}, "shortName": {"EN": "$name"}}}"""
        val structure = """[{"competition": {"id": "ntc", "translations": {"name": {"EN": "League"}}}, "season": {"seasonYear": "2025",
            "status": "ACTIVE", "startDate": "2025-07-01", "competitionId": 3, "name": "2025", "shortName": "2025", "id": 2025},
            "matchdays": [], "rounds": [${round(1, "League phase", "GROUP")}, ${round(2, "Play-offs")}, ${round(3, "Round of 16")},
            ${round(4, "Quarter-finals")}, ${round(5, "Semi-finals")}, ${round(6, "Final", "FINAL")}]}]"""
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            mapOf("/v5/matches" to matches.joinToString(prefix = "[", postfix = "]"), "/v2/competition-structure" to structure,
                "/v2/teams" to (1..24).joinToString(prefix = "[", postfix = "]") { club(it) })[url.encodedPath]
        }).build()
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository)
        val activity = startFromTheLauncher()
        // The match and competition servers answer through APIs that their modules build on that client, in place of the graph's
        // singletons (their hosts never resolve); the competition structure's repository, made at the start, holds its own.
        val graph = (activity.application as MainApplication).generatedComponent()
        val competitionApi = answeringTheCompetitionApi(activity, server)
        ReflectionHelpers.setField(ReflectionHelpers.getField<Provider<CompetitionStructureRepository>>(graph,
            "competitionStructureRepositoryProvider").get().remoteDataSource, "api", competitionApi)
        answeringTheMatchApi(activity, server)
        val simulator = openFromTheMoreMenu(activity, CoreContent.Type.SIMULATOR_V2)
        tap(simulator, activity.getString(R.string.simulator_bracket_title))
        screenShowing(simulator, "PLAY-OFFS")

        // Within the window: the first two rounds' names over their columns, and a play-off tie of 17th or 18th against 15th or 16th.
        val onScreen = semanticsNodes(simulator.requireView()).filter { !it.boundsInWindow.isEmpty }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(onScreen.toString(), listOf("PLAY-OFFS", "ROUND OF 16", "Club 17", "Club 18", "Club 15", "Club 16").all { it in onScreen })
    }

    /**
     * The event companion (the more menu's entry, two host cities, no onboarding) opens on its Updates tab: it shows the
     * selected city's live blog, served by the content server, and another city's when that city is picked; back on the
     * first city, the tab has kept one live blog view model per city.
     */
    @Test
    fun theEventCompanionOpensOnItsUpdatesTabWithTheSelectedCitysLiveBlog() {
        fun city(id: String, name: String) = """{"id": "$id", "name": {"EN": "$name"}, "selritiaTagName": "$id-blog",
            "spectatorTagName": "$id", "cityNameENG": "$name", "letterCode": "${name[0]}", "stadiumTrackingNameMapping": {}}"""
        val edit = { json: String -> json.replace("""{ "type": "BRACKET",""", """{ "type": "EVENT_COMPANION_V4", "enabled": true,
            "onboarding": { "enabled": false }, "tabs": [{ "type": "UPDATES", "enabled": true }],
            "hostCities": [${city("north", "Northfield")}, ${city("south", "Southport")}] }, { "type": "BRACKET",""")
            .replace("""{ "enabled": true, "type": "GAMING_HUB",""", """{ "enabled": true, "type": "EVENT_COMPANION_V4",
            "title": { "EN": "Event Companion" }, "competitionId": "ntc" }, { "enabled": true, "type": "GAMING_HUB",""") }
        // In this start's repository (SettingsHelper's may be an earlier test's), read by the next start.
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository, edit)
        val activity = startFromTheLauncher()
        // Each city's live blog, found by its tag, with one post, as the content server serves them, through an API made by
        // the content module on a client that answers, in place of the one of the app's content repository.
        val server = OkHttpClient.Builder().addInterceptor(answering { url ->
            val blog = url.pathSegments.getOrNull(2)
            url.queryParameter("param.attributes.tagName")?.let { tag ->
                """{"result": [{"nodeData": {"id": "${tag.removeSuffix("-blog")}", "attributes": {"selritiaData": {}}, "files": {}}}]}"""
            } ?: """{"version": "1", "count": 1, "totalPosts": 1, "result": [{"id": "$blog-1", "attributes": {"eventTime":
                "2030-06-01T12:00:00Z", "content.json": {"data": {"article": {"_elements": [{"_type": "PARAGRAPH",
                "_html": "<p>The $blog fan zone opens at noon</p>"}]}}}}}]}""".takeIf { url.pathSegments.last() == "posts" }
        }).build()
        val eidos = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(activity.audioStreamService.audioShowSource,
            "eidosRepository"), "remoteDataSource")
        ReflectionHelpers.setField(eidos, "api", EidosAPIModule().run { provideEidosAPI(provideRetrofit(server, provideMoshi()), Environment.PROD) })
        val hub = openFromTheMoreMenu(activity, CoreContent.Type.EVENT_COMPANION_V4) as EventCompanionComposeFragment
        // The posts' texts show in text views.
        fun shows(text: String) = idleUntil(activity) { text in texts(hub.requireView()) }.let { text in texts(hub.requireView()) }
        assertTrue(shows("The north fan zone opens at noon"))
        val northBlog = hub.viewModelStore["north"]

        // The city switcher's rows (composed below the screen): Southport picked, then Northfield again. The switcher is not
        // opened from the app bar's city: it then refreshes the user's cities in the background, and a pick made meanwhile
        // is overwritten with the city selected before.
        tap(hub, "Southport")
        assertTrue(shows("The south fan zone opens at noon"))
        assertFalse("The north fan zone opens at noon" in texts(hub.requireView()))
        tap(hub, "Northfield")
        assertTrue(shows("The north fan zone opens at noon"))
        val blogs = hub.viewModelStore.keys().associateWith { hub.viewModelStore[it] }.filterValues { it?.javaClass == northBlog?.javaClass }
        assertEquals(setOf("north", "south"), blogs.keys)
        assertSame(northBlog, blogs["north"])
    }

    /**
     * The games' user "fan-1" signed in, with a token, as the gaming hub's sign-in stores them. The start's own background
     * reads of the stored (signed-out) user may post theirs after it, and its sign-out may come later too: the sign-in is
     * made again until it has held for a few turns of the main looper (for 30 seconds at most, as [idleUntil] waits).
     */
    private fun signInToTheGames() {
        val user = User(1, "fan-1", "Fan", false, "1", "Rookie", "#ffffff", Avatar(1, ""), 0, 0, 0, 2, 100,
            refCountryCode = null, refFavClubName = null, nextRankLevel = null, nextRankName = null)
        val token = Token("Bearer", 3600, "token", "refresh", 3600)
        var held = 0
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while (held < 10 && System.nanoTime() < deadline) {
            if (CalmeTraAuthManager.getUser(false).value == user && CalmeTraAuthManager.getToken(fallbackToAnonymous = false).value == token) held++
            else {
                held = 0
                CalmeTraAuthManager.setUser(user)
                CalmeTraAuthManager.setToken(token)
            }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The fantasy game (the more menu's FANTASY entry on the UCL fantasy game's id), its servers answering (the game's
     * Retrofit, made anew on its own client with an interceptor that answers, in place of the graph's, whose host never
     * resolves): the config, translations, constraints (a budget of 100 on matchday 1), a 4-4-2 formation, matchday 1 (no matches yet), five
     * clubs of six players (a keeper, a defender, two midfielders and two forwards, each at 5.0), and [more] addresses. The config names
     * the private leagues' address and the standings' one column, the matchday's points.
     */
    private fun openTheFantasyGame(signedIn: String? = null, more: (Request) -> String? = { null }): Fragment {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) { it.replace(""""gameId": "fantasy"""", """"gameId": "uclfantasy"""") }
        val activity = startFromTheLauncher()
        if (signedIn != null) signInToTheGames()
        val clubs = listOf("Northfield", "Southport", "Eastwood", "Westham", "Midvale")
        val players = clubs.flatMapIndexed { club, name ->
            listOf(1, 2, 3, 3, 4, 4).mapIndexed { index, skill ->
                """{"id": "${club * 10 + index + 1}", "pDName": "$name ${index + 1}", "pFName": "$name ${index + 1}", "skill": $skill,
                "value": 5.0, "tId": "${club + 1}", "tName": "$name", "cCode": "${name.take(3).uppercase()}", "isActive": 1, "pStatus": "0"}"""
            }
        }
        val columns = """{"latestMd": [{"colId": "md_pts", "transKey": "", "visible": true}], "previousMd": [], "phase": []}"""
        val answers = mapOf(
            "app-new.json" to servedValue("""{"TOUR_ID": 1, "ImgVersions": {}, "tutorialCarousel": {"android": []}, "newOnboardFlow_android": false,
                "constraintsUrl": "constraints.json", "compositionUrl": "compositions.json", "fixturesUrl": "fixtures.json",
                "teamsUrl": "teams.json", "playerUrl": "players.json", "transUrl": "translations.json", "mixedUrl": "mixed.json",
                "playerScoring": "live.json", "MAX_FORMATION_COMP_ID": 9,
                "homeCards": {"scenarioCode": {"1": "season"}, "cardList": {"season": ["TOT_PTS_AND_GLOBAL_RANK"]}},
                "privateLeague": "{{GUID}}/private-leagues", "standingColumns": {"privateLeagueLessThan15Members": $columns,
                "privateLeagueMoreThan15Members": $columns, "publicLeagueColumns": $columns}}"""),
            // A new status, unlike the one that an earlier start stored: the game refreshes its data once.
            "mixed.json" to "${System.currentTimeMillis() % 1_000_000}",
            "constraints.json" to servedValue("""{"matchdayId": 1, "gamedayId": 1, "phaseId": 1, "maxTeamPlayers": 15, "maxTeamValue": "100",
                "deadline": "2099-01-01T00:00:00"}"""),
            "compositions.json" to servedValue("""{"composition": {"1": {"compId": 1, "gk": 1, "def": 4, "mid": 4, "fwd": 2, "isActive": true,
                "isDefault": true}}}"""),
            "fixtures.json" to servedValue("""[{"mdId": 1, "gdIsCurrent": 1, "mdIsCurrent": 1, "match": []}]"""),
            "teams.json" to servedValue(clubs.mapIndexed { club, name ->
                """{"id": ${club + 1}, "webName": "$name", "offName": "$name", "shortName": "${name.take(3).uppercase()}"}"""
            }.joinToString(prefix = "[", postfix = "]")),
            "players.json" to servedValue(players.joinToString(prefix = """{"playerList": [""", postfix = "]}")),
            "translations.json" to servedValue("""{"translation": {}}"""),
        )
        val graph = (activity.application as MainApplication).generatedComponent()
        graph.javaClass.declaredFields.filter { it.genericType.typeName.endsWith("Provider<retrofit2.Retrofit>") }.forEach { field ->
            val provider = ReflectionHelpers.getField<Provider<*>>(graph, field.name)
            val retrofit = provider.get() as Retrofit
            if (retrofit.baseUrl().host == "www.fantasy-hub.example") ReflectionHelpers.setField(provider, "instance", retrofit.newBuilder()
                .client((retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
                    val answer = answering { url -> more(chain.request()) ?: answers[url.pathSegments.last()] }.intercept(chain)
                    // The game's sign-in answers with the signed-in user in its cookie, as the game server does.
                    if (signedIn == null || chain.request().url.pathSegments.last() != "login") answer
                    else answer.newBuilder().header("Set-Cookie", "UCL_CLASSIC_RAW=${URLEncoder.encode(signedIn, "UTF-8")}").build()
                }.build()).build())
        }
        return openFromTheMoreMenu(activity, CoreContent.Type.FANTASY).childFragmentManager.findFragmentByTag("uclFantasyFragment")!!
    }

    /** A fantasy server's answer: [json] as its value, its return value 1 (success). */
    private fun servedValue(json: String) = """{"data": {"value": $json}, "meta": {"retVal": 1, "message": "ok"}}"""

    /** The game's screen on top. */
    private fun Fragment.fantasyScreen() = childFragmentManager.fragments.last()

    /** A guest's squad selection, reached from the tutorial's "try as guest", once its pitch is laid out. */
    private fun aGuestsSquadSelection(game: Fragment): View {
        idleUntil(game.requireActivity()) { game.fantasyScreen() is TutorialFragment && game.fantasyScreen().view != null }
        game.fantasyScreen().requireView().requireViewById<View>(FantasyR.id.btn_try_as_guest).performClick()
        idleUntil(game.requireActivity()) { game.fantasyScreen() is SquadSelectionFragment }
        val squad = game.fantasyScreen().requireView()
        idleUntil(game.requireActivity()) { squad.requireViewById<ViewGroup>(FantasyR.id.teamView).children.any { it is PlayerView } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return squad
    }

    /** A guest picks players by tapping rows of a position's list, opened from an empty place on the pitch. */
    @Test
    fun aGuestPicksPlayersByTappingRowsOfThePositionsList() {
        val game = openTheFantasyGame()
        val pitch = aGuestsSquadSelection(game).requireViewById<ViewGroup>(FantasyR.id.teamView)
        (pitch.children.first { it is PlayerView } as ViewGroup).getChildAt(0).performClick()
        idleUntil(game.requireActivity()) { game.fantasyScreen() is CreatePlayerFilterFragment }
        val list = game.fantasyScreen().requireView()
        val rows = list.requireViewById<RecyclerView>(FantasyR.id.rv_players_name)
        idleUntil(game.requireActivity()) { rows.childCount > 0 }

        for (name in listOf("Northfield 6", "Southport 6")) {
            rows.children.first { it.findViewById<TextView>(FantasyR.id.txt_player_name)?.text == name }.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertEquals("2/15", list.requireViewById<TextView>(FantasyR.id.tv_player_selected_count).text.toString())
        assertEquals("€90m", list.requireViewById<TextView>(FantasyR.id.tv_remaining_budget).text.toString())
    }

    /** A guest's Auto complete fills the squad's open places within the budget: 15 players, 75 of 100 spent. */
    @Test
    fun aGuestsAutoCompleteFillsTheSquad() {
        val squad = aGuestsSquadSelection(openTheFantasyGame())
        squad.requireViewById<View>(FantasyR.id.btn_auto_complete).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals("15", squad.requireViewById<TextView>(FantasyR.id.tv_players_count).text.toString())
        assertEquals("€25m", squad.requireViewById<TextView>(FantasyR.id.tv_remaining_budget).text.toString())
    }

    /** With 15 players picked, the squad's Continue is enabled and goes on to the starting eleven. */
    @Test
    fun aFullSquadsContinueGoesOnToTheStartingEleven() {
        val game = openTheFantasyGame()
        val squad = aGuestsSquadSelection(game)
        squad.requireViewById<View>(FantasyR.id.btn_auto_complete).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = squad.requireViewById<View>(FantasyR.id.btn_search_player)
        assertTrue(next.isEnabled)

        next.performClick()
        idleUntil(game.requireActivity()) { game.fantasyScreen() is Playing11Fragment }
        assertTrue(game.fantasyScreen() is Playing11Fragment)
    }

    /** A fantasy player whose team exists ("Fan XI", guid g-1), as the game's sign-in answers with him. */
    private val fantasyPlayer = """{"guid": "g-1", "socialId": "1", "teamName": "Fan XI", "isTeamExists": 1, "favTeamId": "1", "countryId": 1,
        "countryName": "", "fullName": "Fan", "gigyaId": "", "isGdprActive": 1, "isLeagueCodeCopied": 0, "isLeagueCodeShared": 0}"""

    /** The game's answers to [fantasyPlayer] signed in: his sign-in, and his game days (matchday 1). */
    private val fantasyPlayersAnswers = mapOf(
        "login" to servedValue("""{"UCLCLASSIC007": "c", "UCLCLASSICRAW": $fantasyPlayer, "isFirstSeason": 0, "lsTrPoints": 0, "lsTrTpPercent": 0}"""),
        "gamedays" to servedValue("""{"cuGdid": 1, "ftGdid": 1, "ftMdid": 1, "mdDetails": {"1": {"mds": 1, "phId": 1, "pts": 0}}}"""),
    )

    /**
     * A signed-in player whose team exists (the game's sign-in answering with his user) opens the game on its home, whose
     * overview shows the served gamer card: his team's total points and global rank.
     */
    @Test
    fun aSignedInPlayersHomeOpensOnItsOverviewWithTheServedCards() {
        val answers = fantasyPlayersAnswers + mapOf(
            "gamercard" to servedValue("""{"trCode": "1", "teamName": "Fan XI", "trPoints": 123.0, "trRank": 45, "trPrevRank": 50, "trTrend": 1,
                "trTopPer": 10.0, "allMdPoinst": [{"md": 1, "points": 123.0}], "avgMdPoinst": [{"md": 1, "points": 60.0}]}"""),
        )
        try {
            val game = openTheFantasyGame(signedIn = fantasyPlayer) { answers[it.url.pathSegments.last()] }
            idleUntil(game.requireActivity()) { game.fantasyScreen() is HomeFragment }
            val home = game.fantasyScreen()
            idleUntil(game.requireActivity()) { home.childFragmentManager.findFragmentByTag("OverviewFragment")?.view != null }
            val cards = home.childFragmentManager.findFragmentByTag("OverviewFragment")!!.requireView()
                .requireViewById<RecyclerView>(FantasyR.id.rv_cards)
            idleUntil(game.requireActivity()) { "Fan XI" in texts(cards) }
            assertTrue(texts(cards).containsAll(listOf("Fan XI", "123", "45")))
        } finally {
            // The player signs out again: the sign-in outlives the test.
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * The settings with the more menu's Goal of the Week and Player of the Week rows (POLLGAMES entries of competition 1),
     * and the week's polls served, through the graph's singleton poll API (made anew by its module on the test's client):
     * an open Goal of the Week poll and an open Player of the Week poll with two nominees each, a Team of the Week poll
     * with its winner; a vote is answered 201 and its nominee kept in [votes]. The competition server answers the
     * nominees' players.
     */
    private fun servingThePolls(votes: MutableList<String> = mutableListOf()): MainActivity {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) {
            it.replace("""{ "enabled": true, "type": "GAMING_HUB", "title"""", """{ "enabled": true, "type": "POLLGAMES",
                "title": { "EN": "Goal of the Week" }, "competitionId": "1", "pollType": "GOT" }, { "enabled": true,
                "type": "POLLGAMES", "title": { "EN": "Player of the Week" }, "competitionId": "1", "pollType": "POTW" },
                { "enabled": true, "type": "GAMING_HUB", "title"""")
        }
        val activity = startFromTheLauncher()
        val names = mapOf("501" to "Ana Striker", "502" to "Ben Winger", "503" to "Cal Keeper", "504" to "Dan Back")
        fun nominee(id: String, player: String, match: String? = null) = """{"id": "$id", "primaryResourceType": "PLAYER",
            "status": "ACTIVE", "assets": [{"type": "PLAYER", "data": {"id": "$player", "internationalName": "${names[player]}"}}
            ${match?.let { """, {"type": "MATCH", "data": {"matchId": "$it"}}""" }.orEmpty()}]}"""
        // The goals' matches: Zorvik Harriers 2-1 Quillon Rovers, Tessaly Wanderers 0-3 Marrowdale Athletic.
        fun club(name: String) = """{"id": "${name.length}", "internationalName": "$name", "bigLogoUrl": "", "mediumLogoUrl": "",
            "logoUrl": "", "isPlaceHolder": false, "teamCode": "${name.take(3)}", "typeIsNational": false, "typeTeam": "CLUB",
            "teamTypeDetail": "MEN", "translations": {"displayName": {"EN": "$name"}}}"""
        val matches = mapOf("m1" to listOf("Zorvik Harriers", "Quillon Rovers", 2, 1), "m2" to listOf("Tessaly Wanderers", "Marrowdale Athletic", 0, 3))
            .map { (id, m) -> """{"id": "$id", "seasonYear": 2025, "status": "FINISHED", "competition": {"id": "1", "translations": {"name": {"EN":
                "League"}}}, "kickOffTime": {"date": "2025-09-16T19:00:00Z", "dateTime": "2025-09-16T19:00:00Z"}, "homeTeam": ${club("${m[0]}")}, "awayTeam": ${club("${m[1]}")},
                "score": {"total": {"home": ${m[2]}, "away": ${m[3]}}}}""" }
        fun poll(id: String, type: String, status: String, nominees: String, winners: String = "[]") = """{"id": "$id",
            "type": "$type", "subtype": "MATCHDAY", "status": "$status", "clientVotes": [], "competitionIds": ["1"],
            "openingDateTime": "2026-01-01T00:00:00Z", "closingDateTime": "2099-01-01T00:00:00Z",
            "promotionDateTime": "2026-01-01T00:00:00Z", "tags": [], "title": "$id", "totalVotes": 0,
            "translations": {"title": {"EN": "Week 5"}, "typeDescription": {"EN": "$type"}},
            "nominees": [$nominees], "winners": $winners}"""
        val polls = listOf(
            poll("got5", "GOT", "OPEN", nominee("g1", "501", "m1") + "," + nominee("g2", "502", "m2")),
            poll("potw5", "POTW", "OPEN", nominee("p1", "503") + "," + nominee("p2", "504")),
            poll("tot5", "TOT", "RESULTS_AVAILABLE", nominee("t1", "501") + "," + nominee("t2", "504"), """["t2"]"""),
        )
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            if (chain.request().method == "POST") {
                val body = okio.Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8()
                votes += Regex(""""nomineeId":"([^"]*)"""").find(body)!!.groupValues[1]
                return@addInterceptor Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(201)
                    .message("Created").body("".toResponseBody()).build()
            }
            chain.proceed(chain.request())
        }.addInterceptor(answering { url ->
            when (url.encodedPath) {
                "/v5/matches" -> matches.filter { match -> url.queryParameter("matchId").orEmpty().split(",").any { "\"$it\"" in match } }
                    .joinToString(",", "[", "]")
                "/v1/polls", "/v1/current-polls" -> polls.filter { poll ->
                    url.queryParameterValues("types").ifEmpty { listOf(null) }.any { it == null || """"type": "$it"""" in poll }
                }.joinToString(",", """{"data": [""", "]}")
                "/v2/players" -> url.queryParameter("playerIds").orEmpty().split(",").joinToString(",", "[", "]") { id ->
                    """{"id": "$id", "internationalName": "${names[id]}", "gender": "MALE", "fieldPosition": "FORWARD",
                    "translations": {"shortName": {"EN": "${names[id]}"}, "name": {"EN": "${names[id]}"},
                    "lastName": {"EN": "${names[id]}"}}}"""
                }
                else -> polls.firstOrNull { """"id": "${url.pathSegments.last()}"""" in it }
            }
        }).build()
        val component = (activity.application as MainApplication).generatedComponent()
        // The graph's poll API provider by its type (a user-country API provider holds the plain providePollGamesAPI name).
        val pollApi = component.javaClass.declaredFields.single { it.genericType.typeName.endsWith("<${IPollGamesApi::class.java.name}>") }
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(component, pollApi.name), "instance",
            PollGamesAPIModule().run {
                providePollGamesAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi())), PollGamesConstants(Environment.PROD))
            })
        answeringTheCompetitionApi(activity, server)
        answeringTheMatchApi(activity, server)
        return activity
    }

    /** The Vote button under [screen]'s current page: enabled (the user's vote or a vote to give) or disabled (another's). */
    private fun voteButton(screen: Fragment) = semanticsNodes(screen.requireView()).first {
        SemanticsActions.OnClick in it.config && screen.getString(R.string.vote_button_label) in labels(it)
    }

    /**
     * For a signed-in user, the more menu's Goal of the Week row opens the week's Goal of the Week poll with its served
     * nominees; the Vote of the nominee shown is posted, and the user's vote shows: the other nominee can no longer be
     * voted for, and the nominee's own button posts no second vote.
     */
    @Test
    fun theGoalOfTheWeekRowOpensTheServedNomineesAndAVoteIsPostedAndShown() {
        val votes = mutableListOf<String>()
        val activity = servingThePolls(votes)
        signInToTheGames()
        val screen = openFromTheMoreMenu(activity, CoreContent.Type.POLLGAMES)
        val title = activity.getString(R.string.goal_of_the_week_title)
        val shown = labels(screenShowing(screen, title))
        val first = listOf("Ana Striker", "Ben Winger").single { it in shown }

        tap(screen, activity.getString(R.string.vote_button_label))
        idleUntil(activity) { votes.isNotEmpty() }
        assertEquals(listOf(if (first == "Ana Striker") "g1" else "g2"), votes)
        // One swipe down, the other nominee: its Vote is disabled once the vote is in; back up, the user's own Vote
        // posts nothing more.
        swipePage(screen, 1)
        screenShowing(screen, listOf("Ana Striker", "Ben Winger").single { it != first })
        idleUntil(activity) { SemanticsProperties.Disabled in voteButton(screen).config }
        assertTrue(SemanticsProperties.Disabled in voteButton(screen).config)
        swipePage(screen, -1)
        screenShowing(screen, first)
        assertFalse(SemanticsProperties.Disabled in voteButton(screen).config)
        voteButton(screen).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, votes.size)
    }

    /**
     * [servingThePolls], with the gaming hub listing the poll games as enabled (through the hub's API made as the hub makes
     * it, on a client that answers), the POLLGAMES content on, links on link.example to the poll games and the onboarding
     * done, as links need.
     */
    private fun servingThePollGames(): MainActivity {
        val activity = servingThePolls()
        storeSettings(activity.deepLinkResolver.rsRepository) {
            it.replace(""""universalLinks": []""", """"universalLinks": [{"priority": 1, "destination": "POLLGAMES",
                "urlPatterns": ["https://link.example/(?<competitionSlug>[a-z]+)/(?<pollType>[a-z-]+)"]}]""")
                .replace(""""competitionId": "1",""", """"competitionId": "1", "competitionSlugsByPhase": {"defaultPhase": ["league"]},""")
                .replace("""{ "type": "HOME", "enabled": true },""", """{ "type": "HOME", "enabled": true }, { "type": "POLLGAMES", "enabled": true },""")
        }
        activity.uclAppPreferences.setGender(activity, Gender.MALE)
        val games = listOf("uclgotw", "uclpotw", "ucltotw").mapIndexed { i, game ->
            """{"id": $i, "api_name": "$game", "name": "$game", "status": "enabled", "weight": $i}"""
        }.joinToString(",", """{"data": {"items": [""", "]}}")
        val hub = OkHttpClient.Builder().addInterceptor(answering { url -> games.takeIf { url.encodedPath.endsWith("/games") } }).build()
        ReflectionHelpers.setStaticField(CalmeTraApi::class.java, "api", Retrofit.Builder().baseUrl("https://gaming.hub.example/api/")
            .client(hub).addConverterFactory(MoshiConverterFactory.create()).build()
            .create(Class.forName("com.bradara.calmetra.core.library.api.CalmeTraApiInterface")))
        return activity
    }

    /** Swipes [screen]'s poll pages with a finger: up to the next page ([pages] 1), or down to the one before (-1). */
    private fun swipePage(screen: Fragment, pages: Int) {
        val view = screen.requireView()
        val x = view.width / 2f
        val (from, to) = (view.height * 0.8f to view.height * 0.2f).let { if (pages > 0) it else it.second to it.first }
        val start = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) = MotionEvent.obtain(start, start + at, action, x, y, 0)
            .also { view.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, from, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, from + (to - from) * it / 10, it * 30L) }
        touch(MotionEvent.ACTION_UP, to, 330)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Swipes [screen]'s poll pages on, one at a time, until it shows [label]. */
    private fun swipeUntil(screen: Fragment, label: String): SemanticsNode {
        fun root() = screen.requireView().composeRoots().first().semanticsOwner.unmergedRootSemanticsNode
        repeat(8) {
            if (label in labels(root())) return root()
            swipePage(screen, 1)
        }
        return screenShowing(screen, label)
    }

    /**
     * A Team of the Week push opens the poll home on the Team of the Week game; swiped on to its poll, the poll, whose
     * results are in, shows as closed, and its winning nominee as the winner.
     */
    @Test
    fun aTeamOfTheWeekPushShowsItsClosedPollAndItsWinner() {
        val activity = servingThePollGames()
        activity.deepLinkResolver.openDeepLink(mapOf("type" to "POLLS_TOTW", "competitionId" to "1"), activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!
        assertEquals("ucltotw", (screen as GamingHostFragment).gameId)

        swipeUntil(screen, activity.getString(R.string.team_of_the_week_title))
        val poll = labels(screenShowing(screen, activity.getString(R.string.pollgame_closed).uppercase()))
        assertFalse(activity.getString(R.string.winner_label) in poll)
        val winner = labels(swipeUntil(screen, activity.getString(R.string.winner_label)))
        assertTrue("Dan Back" in winner)
    }

    /** A POLLGAMES universal link opens its poll game (Goal of the Week), and a POLLS_POTW push the Player of the Week. */
    @Test
    fun aPollGamesLinkAndAPollPushOpenTheirPollGames() {
        val activity = servingThePollGames()
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)
        launched.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/league/goal-of-the-week"))
            .addCategory(Intent.CATEGORY_BROWSABLE))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("uclgotw", (screen() as GamingHostFragment).gameId)
        screenShowing(screen()!!, activity.getString(R.string.goal_of_the_week_title))

        // The poll home opens on the week's polls, the first served first.
        activity.deepLinkResolver.openDeepLink(mapOf("type" to "POLLS_POTW", "competitionId" to "1"), activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("uclpotw", (screen() as GamingHostFragment).gameId)
        screenShowing(screen()!!, activity.getString(R.string.goal_of_the_week_title))
    }

    /**
     * A Goal of the Week nominee's card names its goal's match: each club beside its own score. A Player of the Week nominee,
     * whose poll names no match, shows no score.
     */
    @Test
    fun aGoalNomineesClubsShowTheirOwnScoresAndANomineeWithoutAMatchShowsNone() {
        val activity = servingThePolls()
        val screen = openFromTheMoreMenu(activity, CoreContent.Type.POLLGAMES)
        val scores = mapOf("Zorvik Harriers" to "2", "Quillon Rovers" to "1", "Tessaly Wanderers" to "0", "Marrowdale Athletic" to "3")
        idleUntil(activity) { labels(screenShowing(screen, activity.getString(R.string.goal_of_the_week_title))).any { it in scores } }
        val shown = labels(screenShowing(screen, activity.getString(R.string.goal_of_the_week_title)))
        val clubs = scores.keys.filter { it in shown }
        assertEquals(2, clubs.size)
        clubs.forEach { assertEquals(it, scores[it], shown[shown.indexOf(it) + 1]) }

        val player = labels(swipeUntil(screen, "Cal Keeper"))
        assertFalse(player.toString(), "null" in player)
    }

    /**
     * The predictor game (the more menu's PREDICTOR_V2 entry on the UCL predictor's id) of a signed-in player who has played
     * (the game's user and token stored as its sign-in stores them), on its Leagues tab, its server answering from the game's
     * HTTP cache (as the bracket game's): the session, the leagues (the global league and a private league of two members),
     * the private league's leaderboard, and the scoring rules (a rule with a sub-rule).
     */
    private fun openThePredictorsLeagues(): Fragment {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) {
            it.replace(""""gameId": "predictor_v2"""", """"gameId": "uclpredictor"""")
        }
        val activity = startFromTheLauncher()
        signInToTheGames()
        fun member(n: Int, name: String, points: Int) = """{"id": $n, "position": $n, "points": $points, "status": "ACTIVE",
            "position_difference": 0, "group_owner": ${n == 1}, "current_user": ${n == 1}, "user": {"id": $n, "ref_id": "fan-$n"},
            "gh_user_data": {"id": $n, "ref_id": "fan-$n", "username": "$name", "level": "1", "level_name": "Rookie",
            "level_color": "#ffffff"}}"""
        fun league(id: Int, type: String, name: String, members: Int) = """{"id": $id, "type": "$type", "tracking_category": "",
            "name": "$name", "code": "BAR$id", "users_number": $members}"""
        val answers = mapOf(
            "init" to """{"data": {"user": {"id": 1, "ref_id": "fan-1"}, "season_leaderboard": {"id": 1, "position": 1, "points": 30,
                "position_difference": 0, "has_played": true, "playing_status": ""}, "end_of_season": false}}""",
            "leagues" to """{"data": {"is_calculating_leaderboard": false, "global_leaderboard": ${league(1, "rank", "Global", 120000)},
                "public": [], "private": [${league(7, "private_league", "Bar Friends League", 2)}]}}""",
            "leagues/7/leaderboard/" to """{"data": {"items": [${member(1, "Fan", 30)}, ${member(2, "Ana Bar", 20)}],
                "leaderboard_nearby": []}}""",
            "score_rules" to """{"data": {"general_rules": [{"id": 22, "type": "outcome", "type_rule": "outcome", "identifier": "outcome",
                "points_fixed": 3, "points_label": "+3 pts", "name_front": "Bar outcome right", "sort": 1, "sub_rules": [{"id": 1,
                "name_front": "Bar goal difference right", "points_label": "+1 pt"}]}], "other_events_rules": [],
                "bonus_predictions_rules": []}}""",
        )
        storeInTheGamesCache(activity, "uclpredictor", answers.mapKeys { (path, _) -> "https://api.predictor.example/en/uclpredictor/" +
            "api/v1/competition/1/season/current/predictor/$path?consumer=NTC_APP_ANDROID&version=Android_1.0" })
        val game = openFromTheMoreMenu(activity, CoreContent.Type.PREDICTOR_V2)
        tap(game, activity.getString(R.string.gh_predictor_tab_leagues))
        return game
    }

    /**
     * A private league's View league on the predictor's Leagues tab opens its leaderboard, whose top bar keeps its height: the
     * members' rows (position, name, points) show below it.
     */
    @Test
    fun aPredictorLeaguesLeaderboardShowsItsMembersRows() {
        try {
            val game = openThePredictorsLeagues()
            tap(game, game.getString(R.string.gh_predictor_leagues_league_view))
            val shown = labels(screenShowing(game, "Ana Bar"))
            assertTrue(shown.containsAll(listOf("1", "Fan", "30", "2", "Ana Bar", "20")))
        } finally {
            // The player signs out again: the sign-in outlives the test.
            CalmeTraAuthManager.setUser(null)
        }
    }

    /** The Scoring system sheet, opened from the top bar's menu on the predictor's Leagues tab, shows a served rule's sub-rule. */
    @Test
    fun thePredictorsScoringSystemShowsARulesSubRule() {
        try {
            val game = openThePredictorsLeagues()
            // The menu: the last of the top bar's actions.
            fun menu() = semanticsNodes(game.requireView()).lastOrNull {
                it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && SemanticsActions.OnClick in it.config
            }
            idleUntil(game.requireActivity()) { menu() != null }
            menu()!!.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tap(WindowInspector.getGlobalWindowViews().last(), game.getString(R.string.gh_predictor_menu_scoring_system))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            fun shown() = semanticsNodes(sheet).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            idleUntil(game.requireActivity()) { "+3 pts" in shown() }
            assertTrue(shown().containsAll(listOf("Bar outcome right", "+3 pts", "Bar goal difference right", "+1 pt")))
        } finally {
            // The player signs out again: the sign-in outlives the test.
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * The predictor's top bar shows the header behind its title: on the Leagues tab, the title's letters stand out from the
     * bar around them (drawn as the window draws, in native graphics).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePredictorsTopBarTitleShowsOnTheHeader() {
        try {
            val game = openThePredictorsLeagues()
            val title = game.getString(R.string.gh_predictor_tab_leagues)
            fun titles() = semanticsNodes(game.requireView()).filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
            // The bar's title and the tab's label.
            idleUntil(game.requireActivity()) { titles().size == 2 }
            val bounds = titles().minBy { it.boundsInWindow.top }.boundsInWindow
            val window = game.requireActivity().window.decorView
            val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
            fun lightness(x: Int, y: Int) = shot.getPixel(x, y).let { Color.red(it) + Color.green(it) + Color.blue(it) }
            val bar = lightness(bounds.left.toInt(), bounds.top.toInt())
            val letters = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
                (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> lightness(x, y) } }.max()
            assertTrue("bar $bar, letters up to $letters", letters - bar > 300)
        } finally {
            // The player signs out again: the sign-in outlives the test.
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * The quiz (the more menu's QUIZ entry on the Euro quiz's game id), its server answering through the quiz's client (the
     * one that its network module makes, whose host never resolves: its own interceptors, then one that answers): the
     * config (its endpoints on that host), no translations, the home's daily quiz and its leaderboard of three players, the
     * quiz's three questions of 10 points and 10 s (A is right for the first two, which give the streak bonus, B for the
     * third), the score card (rank 7), the leaderboard's period and rows, and the settle of an unfinished quiz; the
     * addresses asked go into [asked]. A player [signedIn] is signed in to the game by its sign-in's answer; otherwise a
     * guest plays.
     */
    private fun openTheQuiz(signedIn: Boolean = false, asked: MutableList<String> = mutableListOf()): Fragment {
        storeSettings(startFromTheLauncher().deepLinkResolver.rsRepository) { it.replace(""""gameId": "quiz"""", """"gameId": "euroquiz"""") }
        val activity = startFromTheLauncher()
        // The quiz's preferences are a store made once a process, in the files of the test that opened it first (removed
        // since): this test's quiz makes its own, as on a new installation.
        ReflectionHelpers.setField(ReflectionHelpers.getStaticField<Any>(Class.forName("com.bradara.calmetra.quizcore.DataStoreHelperKt"),
            "euroDataStore\$delegate"), "INSTANCE", null)
        if (signedIn) signInToTheGames()
        val endpoints = listOf("translationsUrl", "loginUrl", "landingPageQuizCardUrl4", "leaderboardTopRankingUrlV5", "gameDetailsUrl",
            "userDetailsUrl", "quizStartGameUrlV5", "quizScoredCardUrl", "quizGameSettleUrl", "leaderboardInfo", "leaderboardRankingUrlV6")
        fun question(id: Int, text: String, lastRight: String = "", streak: Int = 0) = servedValue("""{"quDes": "$text", "optionNode": [
            {"option": "A", "value": "Yes"}, {"option": "B", "value": "No"}], "quId": $id, "quAttemptId": 11, "quPoint": 10, "quTotCnt": 3,
            "lastQuAnsOpt": "$lastRight", "lastStreakAct": $streak, "streakBonusPoints": 5}""")
        val players = listOf("Ana Keeper", "Ben Striker", "Cal Winger").mapIndexed { i, name ->
            """{"quizid": "7", "guid": "p${i + 1}", "fullname": "$name", "rank": ${i + 1}, "overallpoints": ${30 - 10 * i}, "level": 1}"""
        }.joinToString()
        val answers = mapOf(
            "euroquiz-apps.json" to """{"baseDomain": "https://gamehub.example", "endpoints": {${endpoints.joinToString { """"$it": "/$it"""" }},
                "quizGameQuestionUrlV4": "/question?id={qstMId}"}}""",
            "translationsUrl" to """{"value": {"translation": {}}}""",
            "loginUrl" to servedValue("""{"socialId": "1", "userGuid": "fan-1", "userId": 1, "fullName": "Fan"}"""),
            "landingPageQuizCardUrl4" to servedValue("""{"quizcard": [{"id": "7", "title": "Daily Quiz", "description": "Three questions",
                "quiztypeid": "2", "gametype": "2", "cta": "Play", "order": 1}]}"""),
            "leaderboardTopRankingUrlV5" to servedValue("""{"leaderboard": [{"quizid": "7", "quiztypeid": "2",
                "leaderboardtitle": "Daily leaderboard", "topranking": [$players]}]}"""),
            "gameDetailsUrl" to servedValue("""{"gameQuecount": 3, "maxQuetime": 10, "isAnsshow": 1, "streakIsactive": 1, "streakCount": 2}"""),
            "userDetailsUrl" to servedValue("""{"atmptNo": 1, "gamedayId": 5}"""),
            "quizStartGameUrlV5" to question(1, "First?"),
            "quizScoredCardUrl" to servedValue("""{"arrQtnCorrect": [1, 1, 0], "arrQtnNo": [1, 2, 3], "arrQtnStreak": [2], "rightAns": 2,
                "streakCnt": 1, "totPoints": 25, "outOfScore": 30, "totQtn": 3, "userRank": 7, "pctl": 30}"""),
            "quizGameSettleUrl" to servedValue("1"),
            "leaderboardInfo" to servedValue("""{"datewise": [{"id": 1, "name": "This week", "startDate": "2026-01-01",
                "endDate": "2099-01-01"}]}"""),
            "leaderboardRankingUrlV6" to servedValue("""{"userInfo": [$players], "totalplayer": 3, "leaderboardtitle": "Daily leaderboard"}"""),
        )
        // The answer to each question, by the question answered: the next one, or none after the third (quId 0).
        val next = mapOf("1" to question(2, "Second?", "A"), "2" to question(3, "Third?", "A", streak = 1), "3" to question(0, "", "B"))
        val module = Class.forName("com.bradara.calmetra.quizcore.core.di.modules.NetworkModule")
        val client = ReflectionHelpers.getStaticField<Retrofit>(module, "retrofit").callFactory() as OkHttpClient
        ReflectionHelpers.setField(client, "interceptors", listOf("userIdInterceptor", "busterInterceptor", "JWTInterceptor")
            .map { ReflectionHelpers.getStaticField<Interceptor>(module, it) } + answering { url ->
                synchronized(asked) { asked += url.encodedPath }
                if (url.pathSegments.last() == "question") next[url.queryParameter("id")] else answers[url.pathSegments.last()]
            })
        return openFromTheMoreMenu(activity, CoreContent.Type.QUIZ)
    }

    /**
     * A signed-in player whose notifications are off: the quiz's home opens with its prompt to turn them on, and the result
     * of his quiz (two right answers with the streak bonus, then a wrong one) shows the score card's points, correct
     * answers, streak and rank, with the strip that reminds him to turn notifications on.
     */
    @Test
    fun aSignedInQuizPlayersHomeAsksForNotificationsAndHisResultShowsScoreStreakAndRank() {
        try {
            val game = openTheQuiz(signedIn = true)
            // The prompt: a sheet in a window of its own.
            fun prompt() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { semanticsNodes(it).flatMap(::labels) }.orEmpty()
            idleUntil(game.requireActivity()) { "Never miss a quiz!" in prompt() }
            assertTrue("Never miss a quiz!" in prompt())

            tap(game, "Play")
            for (next in listOf("Second?", "Third?", "Top 30%")) {
                tap(game, "Yes")
                screenShowing(game, next)
            }
            val result = labels(screenShowing(game, "Top 30%"))
            assertTrue(listOf("25 / 30", "2 / 3", "Streak", "1", "Rank", "7", "Get Daily Quiz reminders and leaderboard updates!")
                .all { it in result })
        } finally {
            // The player signs out again: the sign-in outlives the test.
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * The leaderboard at the end of the quiz's home lists the served players, and a player's row opens that leaderboard's
     * ranking, which shows its period and the served players.
     */
    @Test
    fun bothQuizLeaderboardsListTheServedPlayers() {
        try {
            val game = openTheQuiz(signedIn = true)
            val players = listOf("Ana Keeper", "Ben Striker", "Cal Winger")
            fun list() = semanticsNodes(game.requireView()).firstOrNull { SemanticsProperties.CollectionInfo in it.config }
            // The home's list: the sponsor, the quiz and, once its answer is in, the leaderboard.
            idleUntil(game.requireActivity()) { list()?.config?.get(SemanticsProperties.CollectionInfo)?.rowCount == 3 }
            list()!!.config[SemanticsActions.ScrollToIndex].action!!(2)
            assertTrue(players.all { it in labels(screenShowing(game, "Cal Winger")) })

            tap(game, "Ben Striker")
            fun shown() = labels(screenShowing(game, "This week"))
            idleUntil(game.requireActivity()) { "Leaderboards" !in shown() }
            assertTrue(players.all { it in shown() })
        } finally {
            // The player signs out again: the sign-in outlives the test.
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * Back during a guest's quiz opens "Exit quiz?": Cancel closes it and the quiz goes on (the answer is taken, the next
     * question shows); Exit settles the unfinished quiz with its server and leaves it for the quiz's home.
     */
    @Test
    fun exitFromAQuizSettlesItAndLeavesItAndCancelGoesOn() {
        val asked = mutableListOf<String>()
        val game = openTheQuiz(asked = asked)
        fun shown() = labels(game.requireView().composeRoots().first().semanticsOwner.unmergedRootSemanticsNode)
        fun back() {
            game.requireActivity().onBackPressedDispatcher.onBackPressed()
            idleUntil(game.requireActivity()) { "Close sheet" in shown() }
        }
        tap(game, "Try as a guest")
        screenShowing(game, "First?")
        back()
        tap(game, "Cancel")
        assertFalse("Close sheet" in shown())
        tap(game, "Yes")
        screenShowing(game, "Second?")

        back()
        tap(game, "Exit")
        assertTrue("Log in to play" in labels(screenShowing(game, "Log in to play")))
        assertTrue("/quizGameSettleUrl" in asked)
    }

    /**
     * A signed-in player's Leagues tab, his private league of three served, and its leaderboard (its members ranked, with
     * their matchday points): the league's "View league" opens its page, which asks for the leaderboard and lists the
     * members with their rank and points, his own row marked as his.
     */
    @Test
    fun aLeaguesPageOpenedFromTheLeaguesTabListsItsServedMembers() {
        fun member(guid: String, rank: Int, team: String, name: String, points: Int) = """{"guid": "$guid", "rank": "$rank",
            "teamName": "$team", "fullName": "$name", "trend": "0", "currentGamedayPoints": "$points"}"""
        val answers = fantasyPlayersAnswers + mapOf(
            "private-leagues" to servedValue("""{"current": [{"userLeagueId": 501, "leagueName": "Bar Office League", "leagueCode": "BAR501",
                "isAdmin": 1, "totalMembers": 3, "totalMembersNotation": "3", "memberES": []}], "previous": []}"""),
            "leagueleaderboard" to servedValue("""{"leagueId": "501", "leagueName": "Bar Office League", "totalMembers": 3,
                "rest": [${member("g-7", 1, "Lions FC", "Ann", 71)}, ${member("g-1", 2, "Fan XI", "Fan", 64)},
                ${member("g-9", 3, "Owls", "Bo", 52)}], "self": [${member("g-1", 2, "Fan XI", "Fan", 64)}]}"""),
        )
        try {
            val leagues = theFantasyHomesTab(FantasyR.id.leagues, "LeagueHomeFragment") { answers[it.url.pathSegments.last()] }
            val game = leagues.requireParentFragment().requireParentFragment()
            tap(leagues, "View league")
            idleUntil(game.requireActivity()) { game.fantasyScreen() is LeagueStandingComposableFragment }
            val league = game.fantasyScreen() as LeagueStandingComposableFragment
            screenShowing(league, "Owls")
            fun row(team: String) = labels(semanticsNodes(league.requireView()).first { SemanticsActions.OnClick in it.config && team in labels(it) })

            assertTrue(row("Lions FC").containsAll(listOf("1", "Ann", "71")))
            assertTrue(row("Fan XI").containsAll(listOf("2", "Fan", "64")))
            assertTrue(row("Owls").containsAll(listOf("3", "Bo", "52")))
            assertEquals(listOf("g-1"), league.viewModel.currentState.bodyRowData
                .filterIsInstance<LeaderboardBodyItemData.LeaderboardItem>().filter { it.isSelf }.map { it.guid })
        } finally {
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * The signed-in [fantasyPlayer]'s game home, [more] answering, on the bottom bar's [tab]: the tab's fragment ([tag]). The
     * home settles on its overview first: a tab picked before the bar's own posted selection runs would alternate with it.
     */
    private fun theFantasyHomesTab(tab: Int, tag: String, more: (Request) -> String?): Fragment {
        val game = openTheFantasyGame(signedIn = fantasyPlayer, more = more)
        idleUntil(game.requireActivity()) { game.fantasyScreen() is HomeFragment }
        val home = game.fantasyScreen()
        idleUntil(game.requireActivity()) { home.childFragmentManager.findFragmentByTag("OverviewFragment")?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        home.requireView().requireViewById<BottomNavigationView>(FantasyR.id.bnv_home).selectedItemId = tab
        idleUntil(game.requireActivity()) { home.childFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.childFragmentManager.findFragmentByTag(tag)!!
    }

    /**
     * A signed-in fan's My Team (the fantasy home's Team tab), his team served for each match day: fifteen players, three of
     * each club (a 4-4-2, Westham 1, Midvale 2, Midvale 3 and Midvale 5 on the bench), captain Northfield 3 with 12 points and
     * the others with 3, 75 of 100 spent; match day 1's points are final, 2 is live, 3 is open for transfers and current; the
     * team's 4-4-2 and the transfer pitch's full squad (compId 9) as formations. My Team shows a team once live points have
     * come, which are polled once stored game days say a match day is live: My Team is pulled to refresh (through the
     * listener that the spinner's drag calls). Each request to the game is kept in [sent].
     */
    private fun aFansMyTeam(sent: MutableList<Request>): Fragment {
        val squad = listOf(21, 31, 2, 12, 22, 32, 42, 3, 13, 23, 33, 43, 5, 15, 45)
        val players = squad.mapIndexed { i, id ->
            """{"id": $id, "skill": ${listOf(1, 2, 3, 3, 4, 4)[(id - 1) % 10]}, "benchposition": ${listOf(1, 6, 11, 14).indexOf(i) + 1},
            "iscaptain": ${if (id == 3) 1 else 0}, "teamid": ${(id - 1) / 10 + 1}, "value": 5.0, "overallpointsnew": ${if (id == 3) 12 else 3},
            "autosubflag": 0, "capchgflag": 0}"""
        }
        val answers = mapOf(
            "login" to fantasyPlayersAnswers.getValue("login"),
            "gamedays" to servedValue("""{"cuGdid": 2, "ftGdid": 3, "ftMdid": 3, "mdDetails": {"1": {"mds": 4, "phId": 1, "pts": 40},
                "2": {"mds": 2, "phId": 1, "pts": 0}, "3": {"mds": 1, "phId": 1, "pts": 0}}}"""),
            "fixtures.json" to servedValue((1..3).joinToString(prefix = "[", postfix = "]") { """{"mdId": $it, "gameday": $it, "phId": 1, "match": []}""" }),
            "compositions.json" to servedValue("""{"composition": {"442": {"compId": 442, "gk": 1, "def": 4, "mid": 4, "fwd": 2,
                "isActive": true, "isDefault": true}, "9": {"compId": 9, "gk": 2, "def": 5, "mid": 5, "fwd": 3, "isActive": true}}}"""),
            "live.json" to servedValue("""{"scores": {}, "totalPoints": {}}"""),
            "team" to servedValue("""{"mdid": 3, "teamName": "Fan XI", "ovPoints": 40.0, "teamValue": 75.0, "teamBalance": 25.0,
                "teamMaxValue": 100.0, "maxTeamPlayers": 15, "captplayerid": 3, "playerId": ${players.joinToString(prefix = "[", postfix = "]")}}"""),
            "transfers" to servedValue("{}"),
            "translations.json" to servedValue("""{"translation": {"transferOut": "Transfer out", "subIn": "Sub in", "subOut": "Sub out"}}"""),
        )
        val myTeam = theFantasyHomesTab(FantasyR.id.team, "MyTeamFragment") { request -> sent += request; answers[request.url.pathSegments.last()] }
        val game = myTeam.requireParentFragment().requireParentFragment()
        idleUntil(game.requireActivity()) { myTeam.requireView().requireViewById<RecyclerView>(FantasyR.id.rv_match_day_carousel).childCount == 3 }
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(myTeam.requireView().requireViewById(FantasyR.id.srl), "mListener").onRefresh()
        idleUntil(game.requireActivity()) { "Northfield 3" in texts(myTeam.requireView().requireViewById(FantasyR.id.teamView)) }
        return myTeam
    }

    /** [player] tapped on the [pitch] of a fantasy [screen] opens his sheet, whose [button] is tapped once it shows. */
    private fun tapOnThePlayersSheet(screen: Fragment, pitch: ViewGroup, player: String, button: String) {
        (pitch.children.first { it is PlayerView && player in texts(it) } as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sheetButtons = screen.childFragmentManager.findFragmentByTag("PlayerProfileBottomSheetDialogNew")!!.requireView()
            .requireViewById<RecyclerView>(FantasyR.id.rv_player_profile_btns)
        idleUntil(screen.requireActivity()) { button in texts(sheetButtons) }
        sheetButtons.children.first { button in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * A fan's My Team shows the match days in its row, the current one selected, and his team on the pitch; match day 1
     * tapped asks for that day's team, whose players show their points.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFansMyTeamShowsTheMatchDaysAndHisTeamWithItsPoints() {
        val sent = CopyOnWriteArrayList<Request>()
        try {
            val fragment = aFansMyTeam(sent)
            val myTeam = fragment.requireView()
            val rows = myTeam.requireViewById<RecyclerView>(FantasyR.id.rv_match_day_carousel)
            assertEquals(listOf(false, false, true), rows.children.map { it.requireViewById<View>(FantasyR.id.view_md_carousel_indicator).isSelected }.toList())
            val pitch = myTeam.requireViewById<ViewGroup>(FantasyR.id.teamView)
            assertTrue(pitch.height > 0)
            assertEquals(15, pitch.children.count { it is PlayerView })

            rows.getChildAt(0).performClick()
            idleUntil(fragment.requireActivity()) { "12 pts" in texts(pitch) }
            assertTrue(sent.any { it.url.pathSegments.last() == "team" && it.url.queryParameter("matchdayId") == "1" })
            assertEquals(14, texts(pitch).count { it == "3 pts" })
        } finally {
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * On Transfers (My Team's Transfers button, match day 3 open for transfers), a player tapped on the pitch is taken out
     * through his sheet's Transfer out, one of the same club and position is picked from the player search (the budget left
     * is €25m again), and the summary's confirm posts the transfer with the new player in the line-up.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPlayerTappedOnTheTransfersPitchIsSwappedAndTheConfirmedTransferPosted() {
        val sent = CopyOnWriteArrayList<Request>()
        try {
            val myTeam = aFansMyTeam(sent)
            val game = myTeam.requireParentFragment().requireParentFragment()
            myTeam.requireView().requireViewById<View>(FantasyR.id.btn_transfer).performClick()
            idleUntil(game.requireActivity()) { (game.fantasyScreen() as? TransferTeamFragment)?.view != null }
            val transfer = game.fantasyScreen()
            val pitch = transfer.requireView().requireViewById<ViewGroup>(FantasyR.id.teamView)
            idleUntil(game.requireActivity()) { "Northfield 5" in texts(pitch) }
            assertTrue(pitch.height > 0)
            tapOnThePlayersSheet(transfer, pitch, "Northfield 5", "Transfer out")
            val budget = transfer.requireView().requireViewById<TextView>(FantasyR.id.tv_remaining_budget)
            assertEquals("€30m", budget.text.toString())

            transfer.requireView().requireViewById<View>(FantasyR.id.btn_search_player).performClick()
            idleUntil(game.requireActivity()) { (game.fantasyScreen() as? TransferSearchFilterFragment)?.view != null }
            val search = game.fantasyScreen().requireView()
            val rows = search.requireViewById<RecyclerView>(FantasyR.id.rv_players_name)
            idleUntil(game.requireActivity()) { "Northfield 6" in texts(rows) }
            rows.children.first { "Northfield 6" in texts(it) }.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            search.requireViewById<View>(FantasyR.id.btn_review_transfer).performClick()
            idleUntil(game.requireActivity()) { game.fantasyScreen() === transfer }
            assertEquals("€25m", budget.text.toString())

            transfer.requireView().requireViewById<View>(FantasyR.id.btn_search_player).performClick()
            idleUntil(game.requireActivity()) { (game.fantasyScreen() as? TransferSummaryFragment)?.view != null }
            game.fantasyScreen().requireView().requireViewById<View>(FantasyR.id.btn_confirm_transfer).performClick()
            fun posted() = sent.firstOrNull { it.method == "POST" && it.url.pathSegments.last() == "transfers" }
            idleUntil(game.requireActivity()) { posted() != null }
            val lineUp = JSONObject(Buffer().also { posted()!!.body!!.writeTo(it) }.readUtf8()).getJSONArray("inPlayers")
            val ids = (0 until lineUp.length()).map { lineUp.getString(it) }
            assertTrue("6" in ids && "5" !in ids)
        } finally {
            CalmeTraAuthManager.setUser(null)
        }
    }

    /**
     * On Subs (My Team's Subs button), a bench midfielder's sheet's Sub in and then a starting midfielder's Sub out swap the
     * two, and Confirm subs posts the substitution with the bench player in the line-up and the other on the bench.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aBenchPlayerSubbedInForAStarterOnTheSubsPitchIsSwappedAndTheConfirmedSubstitutionPosted() {
        val sent = CopyOnWriteArrayList<Request>()
        try {
            val myTeam = aFansMyTeam(sent)
            val game = myTeam.requireParentFragment().requireParentFragment()
            myTeam.requireView().requireViewById<View>(FantasyR.id.btn_subs).performClick()
            idleUntil(game.requireActivity()) { (game.fantasyScreen() as? SubstituteTeamFragment)?.view != null }
            val subs = game.fantasyScreen()
            val pitch = subs.requireView().requireViewById<ViewGroup>(FantasyR.id.teamView)
            idleUntil(game.requireActivity()) { "Midvale 3" in texts(pitch) }
            tapOnThePlayersSheet(subs, pitch, "Midvale 3", "Sub in")
            tapOnThePlayersSheet(subs, pitch, "Southport 3", "Sub out")

            val confirm = subs.requireView().requireViewById<View>(FantasyR.id.btn_next)
            assertTrue(confirm.isEnabled)
            confirm.performClick()
            fun posted() = sent.firstOrNull { it.method == "POST" && it.url.pathSegments.last() == "substitution" }
            idleUntil(game.requireActivity()) { posted() != null }
            val team = JSONObject(Buffer().also { posted()!!.body!!.writeTo(it) }.readUtf8())
            val bench = team.getJSONArray("inBench")
            val ids = team.getJSONArray("inPlayers").let { ids -> (0 until ids.length()).map { ids.getString(it) } }
            assertEquals(listOf(0, 3), listOf("43", "13").map { bench.getInt(ids.indexOf(it)) })
        } finally {
            CalmeTraAuthManager.setUser(null)
        }
    }

    companion object {
        /**
         * The identity provider's discovery document at the address that assets/auth_config.json names (this machine), as
         * the sign-in reads it when it starts; its endpoints are not reached.
         */
        private lateinit var identityProvider: HttpServer

        @BeforeClass @JvmStatic
        fun startTheIdentityProvider() {
            identityProvider = HttpServer.create(InetSocketAddress("localhost", 8080), 0)
            identityProvider.createContext("/idp/.well-known/openid-configuration") { exchange ->
                val document = """{"issuer": "http://localhost:8080/idp", "authorization_endpoint": "http://localhost:8080/idp/authorize",
                    "token_endpoint": "http://localhost:8080/idp/token"}""".toByteArray()
                exchange.sendResponseHeaders(200, document.size.toLong())
                exchange.responseBody.use { it.write(document) }
            }
            identityProvider.start()
        }

        @AfterClass @JvmStatic
        fun stopTheIdentityProvider() = identityProvider.stop(0)
    }

    /**
     * Installs the manifest's content providers (androidx.startup's initializers) before the application, as Android
     * does; the sandbox serves other test classes afterwards, so they get Robolectric's default (none) back.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        private var installContentProviders: (Boolean) -> Unit = {}

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            val setter = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            installContentProviders = { setter.invoke(environment, it) }
            installContentProviders(true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }

        override fun finallyAfterTest(method: FrameworkMethod) {
            try {
                super.finallyAfterTest(method)
            } finally {
                installContentProviders(false)
            }
        }
    }
}
