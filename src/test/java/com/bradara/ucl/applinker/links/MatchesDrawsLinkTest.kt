package com.bradara.ucl.applinker.links

import android.app.Application
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.match.ui.match.data.MatchesTab
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A MATCHES_DRAWS push opens the matches screen of its competition on the tab it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchesDrawsLinkTest {

    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded by name and arguments, and answer with [answer]. */
    private inline fun <reified T> recorder(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().toList()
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
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD,
        RSRemoteDataSource(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi::class.java)) { _, _, _ -> null } as com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi),
        RSLocalDataSource(app, Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()),
        fallbacks, { switcher },
        CompetitionStructureRepository(
            CompStructureRemoteDataSource(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICompetitionApi::class.java)) { _, _, _ -> null } as ICompetitionApi),
            CompStructureLocalDataSource(app),
        ),
        CoroutineScope(Job().apply { cancel() }),
    )

    // "999" names no competition of the shipped settings, so the selected (fallback) one answers.
    private fun push(vararg data: Pair<String, String>) = PushNotificationAppLinkerOutput(
        PushNotificationLink(mapOf(*data)).apply { type = "MATCHES_DRAWS"; competitionId = "1" }
    )

    private fun open(canNavigate: Boolean, vararg data: Pair<String, String>): List<String> {
        calls.clear()
        val handler = momentsActionHandler(
            { rsRepository }, recorder<OnboardingFlowManager>(),
            recorder<Navigator> { if (it == "canNavigateTo") canNavigate else null }, recorder<MatchesOpener>(),
        )
        handler(push(*data), null, false)
        return calls.filter { it.startsWith("setSkipped") || it.startsWith("navigateToContent") || it.startsWith("openMatches") }
    }

    @Test
    fun aPushOpensTheMatchesSectionThenItsTabOrTheMatchesAloneWhereTheSectionCannotOpen() {
        val phase = rsRepository.getPhaseBySlug("champions")
        assertEquals(
            listOf(
                "setSkipped[false]",
                "navigateToContent[${CoreContent.Type.MATCHES_DRAWS}, false, false]",
                "openMatches[999, UCL, $phase, false, ${MatchesTab.BRACKET}]",
            ),
            open(true, "competitionId" to "999", "tab" to "bracket"),
        )
        // No section switch; the screen shows its back button; an unknown tab is the fixtures.
        assertEquals(
            listOf("setSkipped[false]", "openMatches[999, UCL, $phase, true, ${MatchesTab.FIXTURES_AND_RESULTS}]"),
            open(false, "competitionId" to "999", "tab" to "groups"),
        )
    }
}
