package com.bradara.ucl.applinker.links

import android.app.Application
import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinker
import com.bradara.ucl.di.navigation.LoginManagerProviderImpl
import com.bradara.ucl.helper.SiblingAppHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's link list, given the six link modules of part 12 and a catch-all link ordered after them, hands each push to
 * the first link whose predicate takes it, and that link's handler opens the screen its payload names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkModulesTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name !in setOf("hasPendingNavigation", "handleDeepLink", "isLoggedIn")) calls += method.name + args.orEmpty().toList()
            answer(method.name)
        } as T

    private val app = RuntimeEnvironment.getApplication()
    private val competition = object : Competition {
        override val competitionId = "1"
        override val competitionCode: String? = "UCL"
        override val gender = emptyList<Gender>()
        override val invitee = null
        override val invitedIn = null
        override val competitionSlugsByPhase: Map<String, List<String>>? = mapOf("defaultPhase" to listOf("champions"))
        override val type = CompetitionType.CLUB
        override val relevancyCompetitionCodes = emptyList<String>()
        override val shouldShowCompetitionBadge = false
        override fun competitionName(language: String?, nubediaKey: String?) = emptyMap<Language, String>()
    }
    private val fallbacks = object : ICompetitionFallbacks {
        override fun getFallbackCompetition(clientContext: String?) = competition
        override fun getDefaultCompetitionCode() = "UCL"
    }
    private val helper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompetitionGetterHelper::class.java)) { _, _, _ ->
        competition
    } as CompetitionGetterHelper
    private val switcher = CompetitionSwitcher(app, helper, fallbacks)
    private val structure = CompetitionStructureRepository(
        CompStructureRemoteDataSource(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICompetitionApi::class.java)) { _, _, _ -> null } as ICompetitionApi),
        CompStructureLocalDataSource(app),
    )
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()
    private val local = RSLocalDataSource(app, moshi)
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD,
        RSRemoteDataSource(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IRemoteSettingsApi::class.java)) { _, _, _ -> null } as IRemoteSettingsApi),
        local,
        fallbacks, { switcher }, structure, CoroutineScope(Job().apply { cancel() }),
    )
    init {
        // The settings enable the five content types of the links; USER_PROFILE has none.
        val features = listOf("DRAW", "PLAYER_DETAIL", "VIDEOS", "UEFA_TV", "NOTIFICATION_SETTINGS")
            .joinToString(",") { """{"type": "$it", "enabled": true}""" }
        val json = """{"competitions": {"UCL": {"configuration": {"competitionName": {}, "competitionCode": "UCL",
            "competitionId": "1", "gender": ["MALE"], "type": "CLUB"}, "menu": {"overflow": {"maxItems": 4, "title": {}}, "entries": []}, "features": [$features]}},
            "distributions": {}, "universalLinks": [], "nationalTeamColorDefinitions": [], "remoteTranslations": {},
            "idpBucketLimits": {"womenNationalTeams": 1, "menNationalTeams": 1, "menClubs": 1, "womenClubs": 1, "interestedInTeams": 1}}"""
        runBlocking { local.save(moshi.adapter(RemoteSettingsModel::class.java).fromJson(json)!!) }
    }
    private val settingsHelper = SettingsHelperV2(app, rsRepository, switcher, helper, structure)
    private val rs = dagger.Lazy { rsRepository }
    private val onboarding = recorder<OnboardingFlowManager>()
    private val navigator = recorder<Navigator> { if (it == "hasPendingNavigation" || it == "handleDeepLink") false else null }
    private val profileOpener = recorder<ProfileOpener>()
    private val uefaTvVideoOpener = object : UefaTvVideoOpener() {
        override fun openUefaTvVideo(content: UefaTvContentModel) { calls += "openUefaTvVideo[$content]" }
    }

    /** Takes every push; its order puts it after the six, so it answers only what none of them takes. */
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

    private val linker = AppLinker(
        setOf(
            catchAll,
            UefaTvLink().makeLink(recorder<UefaTvOpener>(), uefaTvVideoOpener, onboarding, rs, recorder<LoginManagerProvider> { if (it == "isLoggedIn") false else null }),
            DrawLink().makeLink(navigator, rs, onboarding, recorder<DrawDetailOpener>()),
            VideoLink().makeLink(rs, onboarding, recorder<VideosOpener>(), LoginManagerProviderImpl(switcher)),
            PlayerDetailLink().makeLink(recorder<PlayerDetailOpener>(), rs, onboarding),
            UserProfileLink().makeLink(rs, onboarding, profileOpener),
            SettingsLink().makeLink(rs, recorder<NotificationSettingsOpener>(), onboarding, profileOpener),
        ),
        settingsHelper, SiblingAppHelper(app, settingsHelper), navigator,
    )

    private fun push(type: String, vararg data: Pair<String, String>): List<String> {
        calls.clear()
        val content = mapOf("type" to type, "competitionId" to "1", *data)
        linker.handleLink(app, content, null, false, null, null) { calls += "featureDisabled" }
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
    }
}
