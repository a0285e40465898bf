package com.bradara.ucl

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.model.Avatar
import com.bradara.calmetra.core.library.model.User
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.coefficients.presentation.paging.CoefficientsRequestParams
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel.Data.TeamApiDataModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.GdprExtraParams
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.remotesettings.api.RemoteSettingsAPIModule
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.presentation.HomeFeedV2ViewModel
import com.bradara.feature.menu.MoreMenuViewModel
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.idp.analytics.IdpAnalytics
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl
import com.bradara.ucl.push.NotificationListenerServiceRouter
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.coefficients.CoefficientsFragment
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowLog
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.time.Duration
import org.forgerock.android.auth.AuthenticationRequiredException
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

    private fun startFromTheLauncher(): MainActivity {
        // The home feed animates while it loads: frames run only as the looper's clock moves on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Compose's main dispatcher outlives the tests of this sandbox, the looper's messages do not: work that an earlier
        // test left queued, its message dropped, would hold back all that comes after (each recomposition) for good.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor]
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(compose, false)
        }
        (AndroidUiDispatcher::class.java.getDeclaredField("toRunTrampolined").apply { isAccessible = true }.get(compose) as ArrayDeque<*>).clear()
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

    /** The texts and descriptions under a node. */
    private fun labels(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } + node.children.flatMap { labels(it) }

    /** The fragment's Compose screen (the semantics tree that accessibility reads), once it shows [label] (ten seconds at most). */
    private fun screenShowing(fragment: Fragment, label: String): SemanticsNode {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (label !in labels(root(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return root(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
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

    /** A coefficients row opens on a tap to show its seasons' graph. */
    @Test
    fun aCoefficientsRowExpandsWithItsGraph() {
        val coefficients = openTheCoefficients(startFromTheLauncher())
        val viewModel = ViewModelProvider(coefficients)[CoefficientsScreenViewModel::class.java]
        // The 2025 ranking of the associations as the competition API delivers it, kept where the screen keeps loaded
        // pages; then that season is chosen.
        val type = CoefficientsSelectionType.AssociationClubMen
        val england = TeamApiDataModel(team = TeamApiDataModel.TeamInfoApiDataModel("58", "58", "", "", "", "ENG", "England", "England"),
            overallRanking = TeamApiDataModel.OverallRankingApiDataModel(1, 100.0, 0.0, 0.0, null), seasonRankings = emptyList())
        @Suppress("UNCHECKED_CAST")
        (viewModel.pagingCaches.getValue(CoefficientsTab.ASSOCIATIONS_MEN) as LruCache<Any, Any>)
            .put(CoefficientsRequestParams(type.requestType, type.requestRange, "2025"), flowOf(listOf(england)))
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

    /** A More or Less game in which the signed-in player scored is reported, and MainActivity marks its match played. */
    @Test
    fun aPlayedMoreOrLessGameMarksItsMatchPlayed() {
        val activity = startFromTheLauncher()
        CalmeTraAuthManager.setUser(User(1, "fan-1", "Fan", false, "1", "Rookie", "#ffffff", Avatar(1, ""), 0, 0, 0, 2, 100,
            refCountryCode = null, refFavClubName = null, nextRankLevel = null, nextRankName = null))
        // The hub's card starts the game of its match; a submitted score comes back as the session's points.
        val game = Robolectric.buildActivity(MoreOrLessActivity::class.java,
            Intent(activity, MoreOrLessActivity::class.java).putExtra("matchRef", 2036161)).setup().get()
        game.viewModel.session.value = Session(10, 30, false, "10", true, "", "", "Venue")

        // The mark is stored in the background (ten seconds at most).
        fun played() = runBlocking { activity.hospitalityRepository.get().localDataSource.getUserData().first() }.moreorlessGamePlayedMatchIds
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        do shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) while (played().isEmpty() && System.nanoTime() < deadline)
        // The player signs out again: the sign-in outlives the test.
        CalmeTraAuthManager.setUser(null)
        assertEquals(setOf("2036161"), played())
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
