package com.bradara.ucl.applinker.links

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.service.ExtraMatchInfoService
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.competitionJson
import com.bradara.android.core.testing.settingsJson
import com.bradara.android.core.testing.stub
import com.bradara.android.core.testing.unused
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.feature.ticketing.data.TicketingPreferences
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.features.broadcasters.repository.BroadcasterRepository
import com.bradara.features.mas.repository.MasRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinker
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.SiblingAppHelper
import com.bradara.ucl.helper.idp.IdpHelper
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's link list, given the UEFA TV, draw, matches, video, player detail, user profile and settings link modules, the
 * TICKETS, MATCH, FAVOURITE_FOLLOWED and BROWSER links and a catch-all link ordered after them, hands each push to the first link whose predicate takes it, and that link's handler opens the screen its payload
 * names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkModulesTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name !in setOf("hasPendingNavigation", "handleDeepLink", "isLoggedIn", "canNavigateTo", "getLoginState")) calls += method.name + args.orEmpty().toList()
            answer(method.name)
        } as T

    // The settings enable the content types of the links; USER_PROFILE has none. Its competition "1" has the phase slug "champions".
    // Their one universal link leads the fan centre's urls to FAVOURITE_FOLLOWED.
    private val fixture = SettingsFixture(
        settingsJson(
            competitionJson(
                "UCL", "1",
                *listOf("DRAW", "PLAYER_DETAIL", "VIDEOS", "UEFA_TV", "NOTIFICATION_SETTINGS", "MATCHES_DRAWS", "TICKETS", "MATCH_DETAIL", "FAVOURITE_FOLLOWED", "COEFFICIENTS_TABLE")
                    .map { """{"type": "$it", "enabled": true}""" }.toTypedArray(),
                // The hospitality hub, and a bracket game and a quiz whose game ids the GAMING link looks up.
                """{"type": "HOSPITALITY", "enabled": true}""", """{"type": "BRACKET", "enabled": true, "gameId": "g1"}""",
                """{"type": "QUIZ", "enabled": false, "gameId": "g2"}""",
            )
        ).replace(
            """"universalLinks": []""",
            """"universalLinks": [{"priority": 1, "destination": "FAVOURITE_FOLLOWED",
                "urlPatterns": ["https://links.example/(?<competitionSlug>[a-z]+)/fan-centre/(?<type>[a-z_]+)"]}]""",
        ),
        slugsByPhase = mapOf("defaultPhase" to listOf("champions")),
    )
    private val app = fixture.app
    private val switcher = fixture.switcher
    private val rsRepository = fixture.rsRepository
    private val settingsHelper = fixture.settingsHelper()
    private val rs = dagger.Lazy { rsRepository }
    private val onboarding = recorder<OnboardingFlowManager>()
    /** Whether the navigator can switch to a section (the matches push opens the section first where it can). */
    private var canNavigate = true
    private val navigator = recorder<Navigator> {
        when (it) {
            "hasPendingNavigation", "handleDeepLink" -> false
            "canNavigateTo" -> canNavigate
            else -> null
        }
    }
    private val profileOpener = recorder<ProfileOpener>()
    private val uefaTvVideoOpener = object : UefaTvVideoOpener() {
        override fun openUefaTvVideo(content: UefaTvContentModel) { calls += "openUefaTvVideo[$content]" }
    }

    /** The tickets user's sign-in state; the tickets link's navigator hands its action an activity, and IdpHelper's navigator stands for the login flow. */
    private val signedIn = MutableStateFlow(false)
    private val ticketsLink = TicketsLink()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
    private val ticketsNavigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST") if (method.name == "navigateWithCallback") (args[0] as (Any?) -> Unit)(activity); null
    } as Navigator
    /** The match service over APIs that answer nothing; the polling service holds match "m1" of competition "9". */
    private val eidos = fixture.eidosRepository()
    private val extra = ExtraMatchInfoService(eidos, Environment.PROD, MasRepository(stub()), BroadcasterRepository(stub()), EidosEditorialContentProvider(Environment.PROD, eidos))
    private val matches = MatchRepository(MatchRemoteDataSource(stub()), MatchLocalDataSource())
    private val matchService = MatchService(app, switcher, extra, rsRepository, matches)
    private val polling = MatchPollingService(matchService, extra, rsRepository, matches).apply {
        fun team(id: String) = TeamDataModelImpl(id, null, id, null, id, null, false, false, "", "", "", null, Gender.MALE, null, null, null)
        matchesById["m1"] = MatchWrapper(
            MatchDataModelImpl(
                id = "m1", kickOffDate = Date(), kickOffDateTime = Date(), homeTeam = team("home"), awayTeam = team("away"),
                matchday = null, group = null, attendance = null, minute = null, injuryTime = null, competitionId = "9",
                competitionName = null, regularWinnerTeamId = null, regularWinnerReason = null,
                regularWinnerReasonDisplayText = null, aggregateWinnerTeamId = null, aggregateWinnerReason = null,
                aggregateWinnerReasonDisplayText = null, lineupStatus = null, status = MatchStatusModel.UPCOMING,
                homeTeamScore = null, awayTeamScore = null, seasonYear = 2025, phase = null, relatedMatch = null,
                stadium = null, weatherCondition = null, scorerList = arrayListOf(), redCardList = arrayListOf(),
                penaltiesMissedList = arrayListOf(), legNumber = null, round = null, referees = null,
                playerOfTheMatch = null, streamUrl = null, fullTimeAt = null, matchType = null,
            )
        )
    }

    init {
        // A universal link's competition is read through the app-wide configuration.
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration(
            fixture.competition, fixture.competition, stub(), stub(), stub(), stub(), null, rsRepository, stub(),
        )
    }

    @After
    fun forgetTheConfiguration() {
        UefaCoreConfiguration::class.java.getDeclaredField("currentConfiguration").apply { isAccessible = true }.set(null, null)
    }

    init { IdpHelper.navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, _, _ -> calls += "loginFlow"; null } as Navigator }

    /** Takes every push; its order puts it after the others, so it answers only what none of them takes. */
    private val catchAll = object : AppLink {
        override val contentType = null
        override val order = 1000
        override val type = "CATCH_ALL"
        override fun canHandle(siblingAppHelper: SiblingAppHelper, content: Map<String, String>) = true
        override fun open(
            activityContext: Context, content: Map<String, String>, source: TrackingParams?, hasRegisteredCookie: Boolean,
            callerTrackingName: String?, callerChannel: String?, loginClickAction: () -> Unit, navigator: Navigator,
            settingsHelper: SettingsHelperV2, siblingAppHelper: SiblingAppHelper, onFeatureDisabled: () -> Unit,
        ): Boolean { calls += "catchAll[${content["type"]}]"; return true }
    }

    private val linker: AppLinker = AppLinker(
        setOf(
            catchAll,
            UefaTvLink().makeLink(recorder<UefaTvOpener>(), uefaTvVideoOpener, onboarding, rs, recorder<LoginManagerProvider> { if (it == "isLoggedIn") false else null }),
            DrawLink().makeLink(navigator, rs, onboarding, recorder<DrawDetailOpener>()),
            MatchesDrawsLink().makeLink(navigator, rs, recorder<MatchesOpener>(), onboarding),
            VideoLink().makeLink(rs, onboarding, recorder<VideosOpener>(), LoginManagerProviderImpl(switcher)),
            PlayerDetailLink().makeLink(recorder<PlayerDetailOpener>(), rs, onboarding),
            UserProfileLink().makeLink(rs, onboarding, profileOpener),
            SettingsLink().makeLink(rs, recorder<NotificationSettingsOpener>(), onboarding, profileOpener),
            ticketsLink.makeLink(rs, recorder<AutoLoginTicketingBrowserOpener>(), onboarding, ticketsNavigator,
                recorder<LoginManagerProvider> { if (it == "getLoginState") signedIn else if (it == "isLoggedIn") signedIn.value else null },
                CoroutineScope(Dispatchers.Unconfined), dagger.Lazy { switcher }),
            GamingLink().makeLink(rsRepository, dagger.Lazy { error("no custom tab") }, navigator, onboarding, recorder<GameOpener>()),
            HospitalityLink().makeLink(navigator, rs, onboarding, AppCompetitionSetter(switcher, rsRepository, fixture.fallbacks),
                fixture.getter, recorder<HospitalityHubOpener>()),
            MatchMomentsLink().makeLink(recorder<VideosOpener>(), rs, onboarding),
            EventCompanionLink().makeLink(unused<TicketsAndBenefitsRepository>(), settingsHelper, navigator, onboarding,
                recorder<EventCompanionOpener>(), stub<TicketingPreferences>(), stub<IECPreferences>(), rs),
            MatchLink().makeLink(dagger.Lazy { matchService }, dagger.Lazy { recorder<HospitalityHubOpener>() }, navigator, rs, onboarding,
                CoroutineScope(Dispatchers.Unconfined), recorder<GameOpener>(), recorder<MatchDetailOpener>(), polling),
            LandeLiaLink().makeLink(recorder<LandeLiaOpener>(), rs),
            CoefficientsPrimingLink().makeLink(recorder<CoefficientsOpener>(), rs),
            BrowserLink().makeLink(dagger.Lazy { LinkHelper(linker, navigator, rsRepository, app) }),
        ),
        settingsHelper, SiblingAppHelper(app, settingsHelper), navigator,
    )

    private fun push(type: String, vararg data: Pair<String, String>): List<String> {
        calls.clear()
        val content = mapOf("type" to type, "competitionId" to "1", *data)
        linker.handleLink(app, content, null, false, null, null) { calls += "featureDisabled" }
        return calls.toList()
    }

    private fun open(url: String): List<String> {
        calls.clear()
        linker.openUrl(app, url, null, null, null, false) { calls += "featureDisabled" }
        return calls.toList()
    }

    @Test
    fun eachPushRunsTheHandlerOfTheFirstLinkThatTakesIt() {
        assertEquals(
            listOf("setSkipped[true]", "openDrawDetail[${DrawDetailFragmentParams(round = DrawDetailFragmentParams.Round("7", "current", "1"))}]"),
            push("DRAW", "id" to "7"),
        )
        assertEquals(
            listOf("setSkipped[true]", "openDrawDetail[${DrawDetailFragmentParams(closestDraw = DrawDetailFragmentParams.ClosestDraw("2025", "1"))}]"),
            push("DRAW", "seasonYear" to "2025"),
        )
        assertEquals(
            listOf("setSkipped[true]", "openPlayerDetail[123, null, null, ${listOf(PlayerDetailParams("1"))}]"),
            push("PLAYER_DETAIL", "id" to "/123/"),
        )
        // Logged out, a push whose subtype is a DeepLink name opens the video through the opener's sign-in path.
        assertEquals(listOf("setSkipped[true]", "openVideo[1, v9, null, ${com.bradara.android.core.ui.helper.DeepLink.subTypes.first().name}]"),
            push("VIDEO", "id" to "v9", "subType" to com.bradara.android.core.ui.helper.DeepLink.subTypes.first().name))
        // The video wins over the playlist; logged out, the sign-in page opens with the UEFA TV campaign.
        assertEquals(
            listOf(
                "openUefaTv[]", "openUefaTvVideo[${UefaTvContentModel("v1", UefaTvContentType.VIDEO)}]", "setSkipped[true]",
                "startLoginFlow[${LoginManagerProvider.LoginPageType.LOGIN}, ${com.bradara.feature.core.navigation.RegCampaignConstants.UEFA_TV}]",
            ),
            push("UEFA_TV", "videoId" to "v1", "playlistId" to "p1"),
        )
        assertEquals(listOf("setSkipped[true]", "openProfile[1]"), push("USER_PROFILE"))
        assertEquals(
            listOf("setSkipped[true]", "openProfile[1]", "openNotificationSettings[1]"),
            push("SETTINGS", "subType" to "NOTIFICATIONS"),
        )
        // Another settings subtype is no settings link: it falls through to the next link in order.
        assertEquals(listOf("catchAll[SETTINGS]"), push("SETTINGS", "subType" to "PRIVACY"))
        // "999" names no competition of the settings, so the selected one answers: the matches section opens, then
        // the matches on the tab that the push names.
        val phase = rsRepository.getPhaseBySlug("champions")
        assertEquals(
            listOf(
                "setSkipped[true]", "navigateToContent[${CoreContent.Type.MATCHES_DRAWS}, false, false]",
                "openMatches[999, UCL, $phase, false, ${MatchesTab.BRACKET}]",
            ),
            push("MATCHES_DRAWS", "competitionId" to "999", "tab" to "bracket"),
        )
        // Where the section cannot open, the matches open alone with a back button; an unknown tab is the fixtures.
        canNavigate = false
        assertEquals(
            listOf("setSkipped[true]", "openMatches[999, UCL, $phase, true, ${MatchesTab.FIXTURES_AND_RESULTS}]"),
            push("MATCHES_DRAWS", "competitionId" to "999", "tab" to "groups"),
        )
        // Signed out, a tickets push keeps the page pending and starts the login; the page opens once the user signs in.
        val browser = "openAutoLoginTicketingBrowser[${AutoLoginTicketingBrowserOpenerArgs("https://tickets.example/t")}]"
        assertEquals(listOf("setSkipped[true]", "loginFlow"), push("TICKETS", "url" to "https://tickets.example/t"))
        assertEquals(true, ticketsLink.autoLoginPending)
        signedIn.value = true
        assertEquals(listOf("setSkipped[true]", "loginFlow", browser), calls)
        assertEquals(false, ticketsLink.autoLoginPending)
        // Signed in, the push opens the ticketing page at once.
        assertEquals(listOf("setSkipped[true]", browser), push("TICKETS", "url" to "https://tickets.example/t"))

        // An enabled game opens in the gaming host; a disabled one opens its web page instead.
        assertEquals(listOf("setSkipped[true]", "openGamingHost[g1, null, false]"), push("GAMING", "gameId" to "/g1/"))
        assertEquals(
            listOf("setSkipped[true]", "startExternalIntent[Intent { act=android.intent.action.VIEW dat=https://game.example/... }]"),
            push("GAMING", "gameId" to "g2", "url" to "https://game.example/q"),
        )
        // The hospitality hub opens with the push's access code.
        assertEquals(
            listOf("setSkipped[true]", "openHospitalityHub[${HospitalityHubArguments("1", "A7")}]"),
            push("HOSPITALITY", "accessCode" to "A7"),
        )
        // The match moments play the playlist of the push's video type from the video that it names.
        assertEquals(
            listOf("setSkipped[true]", "playVideo[${VideoParams(competitionId = "1", matchMomentsVideoId = "v3", playlistSubType = "GOALS")}]"),
            push("MATCH_MOMENTS", "subType" to "GOALS", "id" to "v3"),
        )
        // A match push opens the cached match in the push's competition, on the tab that its subtype names.
        assertEquals(
            listOf("setSkipped[true]", "openMatchDetail[${MatchDetailOpenerData("m1", "1", null, 2025, true, TabUiModel.Tab.LINEUPS)}]"),
            push("MATCH", "id" to "m1", "subType" to "LINEUP_AVAILABLE"),
        )
        // A fan centre url opens the followed teams on the part that its type names.
        assertEquals(listOf("openLandeLia[${LandeLiaUsage.YOUR_TEAMS}, true, null]"), open("https://links.example/champions/fan-centre/your_teams"))
        // A coefficients push opens the tab that its path names: the women's associations, not the men's.
        assertEquals(listOf("openCoefficients[${CoefficientsTab.ASSOCIATIONS_WOMEN}, 0]"), push("COEFFICIENTS_TABLE", "subType" to "/womenscountry/"))
        // A plain web url, which no settings pattern takes, opens in the browser.
        assertEquals(listOf("startExternalIntent[Intent { act=android.intent.action.VIEW dat=https://news.example/... }]"), open("https://news.example/a"))
    }

    @Test
    fun aPhoneUrlPassesTheEventCompanionLinkAndOpensOutsideTheApp() {
        // An opaque url has no query to read: the event companion link, before the browser in order, lets it through.
        val url = "tel:+41000000"
        assertEquals(listOf("startExternalIntent[${Intent(Intent.ACTION_VIEW, Uri.parse(url))}]"), open(url))
    }
}
