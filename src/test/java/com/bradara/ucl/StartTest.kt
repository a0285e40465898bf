package com.bradara.ucl

import android.content.ComponentName
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import android.provider.Settings
import android.view.View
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
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.di.CompetitionAPIModule
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.model.Avatar
import com.bradara.calmetra.core.library.model.User
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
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
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragmentBuilder
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.WebSocket
import okio.ByteString
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.time.Duration
import org.forgerock.android.auth.AuthenticationRequiredException
import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.WebViewManager
import org.robolectric.util.ReflectionHelpers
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
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach { ReflectionHelpers.setField(compose, it, false) }
        ReflectionHelpers.getField<ArrayDeque<*>>(compose, "toRunTrampolined").clear()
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
        // Stored before the activity reads its navigation.
        storeSettings()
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
        // Stored before the activity reads its navigation, and in this start's repository, which the screens read.
        storeSettings(edit = edit)
        val activity = startFromTheLauncher()
        storeSettings(activity.deepLinkResolver.rsRepository, edit)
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
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>((activity.application as MainApplication).generatedComponent(),
            "providePlayerRankingAPIProvider"), "instance", CompetitionAPIModule().run {
            providePlayerRankingAPI(provideRetrofit(server, provideMoshiConverterFactory(provideMoshi(NetworkModule().provideMoshiBuilder()))))
        })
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

    private fun View.composeRoots(): List<ViewRootForTest> =
        if (this is ViewRootForTest) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.composeRoots() }?.toList().orEmpty()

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

    /** The texts and descriptions under a node. */
    private fun labels(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap { labels(it) }

    /** The fragment's Compose screen (the semantics tree that accessibility reads), once it shows [label]. */
    private fun screenShowing(fragment: Fragment, label: String): SemanticsNode {
        fun root() = fragment.requireView().composeRoots().first().semanticsOwner.unmergedRootSemanticsNode
        idleUntil(fragment.requireActivity()) { label in labels(root()) }
        return root()
    }

    /** Taps the innermost clickable node of the fragment's screen that shows [label]. */
    private fun tap(fragment: Fragment, label: String) {
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull { find(it) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && label in labels(it) }
        find(screenShowing(fragment, label))!!.config[SemanticsActions.OnClick].action!!()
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
        CalmeTraAuthManager.setUser(User(1, "fan-1", "Fan", false, "1", "Rookie", "#ffffff", Avatar(1, ""), 0, 0, 0, 2, 100,
            refCountryCode = null, refFavClubName = null, nextRankLevel = null, nextRankName = null))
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
