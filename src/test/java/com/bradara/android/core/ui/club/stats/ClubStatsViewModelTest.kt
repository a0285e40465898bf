package com.bradara.android.core.ui.club.stats

import android.app.Application
import android.os.Looper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.stats.common.models.TeamStatisticV2
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsDataService
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.features.stats.competition.di.ICompetitionStatsApi
import com.bradara.features.stats.competition.repository.CompetitionStatsDataSource
import com.bradara.features.stats.competition.repository.CompetitionStatsRepository
import com.haroldadmin.cnradapter.NetworkResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The club detail's statistics tab: which loaded competitions and phases it keeps, and which it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClubStatsViewModelTest {

    private inline fun <reified T> stub(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args) ?: if (method.returnType == Int::class.javaPrimitiveType) 0 else null
        } as T

    private val app = RuntimeEnvironment.getApplication()
    private val competition = object : Competition {
        override val competitionId = "1"
        override val competitionCode: String? = "UCL"
        override val gender = emptyList<Gender>()
        override val invitee = null
        override val invitedIn = null
        override val competitionSlugsByPhase: Map<String, List<String>>? = null
        override val type = CompetitionType.CLUB
        override val relevancyCompetitionCodes = emptyList<String>()
        override val shouldShowCompetitionBadge = false
        override fun competitionName(language: String?, nubediaKey: String?) = emptyMap<Language, String>()
    }
    private val fallbacks = object : ICompetitionFallbacks {
        override fun getFallbackCompetition(clientContext: String?) = competition
        override fun getDefaultCompetitionCode() = "UCL"
    }
    private val helper = stub<CompetitionGetterHelper> { _, _ -> competition }
    private val switcher = CompetitionSwitcher(app, helper, fallbacks)
    private val structures = CompetitionStructureRepository(
        CompStructureRemoteDataSource(stub<ICompetitionApi>()), CompStructureLocalDataSource(app)
    )
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD, RSRemoteDataSource(stub()),
        RSLocalDataSource(app, Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()),
        fallbacks, { switcher }, structures, CoroutineScope(Job().apply { cancel() }),
    )
    private val themes = stub<ThemeProvider> { name, _ ->
        when (name) {
            "getIdentifierProvider" -> stub<UefaThemeIdentifierProvider>()
            "createTheme", "getTheme" -> defaultTheme
            else -> null
        }
    }
    private val uiResources = stub<UefaUiResourcesProvider<CoreUiResources>> { _, _ -> stub<CoreUiResources>() }
    private val team = Team("50", "Club", "ESP", null, "", "", "", false, "CLB", false, null, "CLUB", "CLUB", "1")

    /** The statistics service: team statistics only for competition "1" in its tournament phase. */
    private val api = stub<ICompetitionStatsApi> { name, args ->
        when (name) {
            "getDefinitions" -> NetworkResponse.Success<List<Any>, Unit>(emptyList())
            "getTeamStatisticsV2" -> NetworkResponse.Success<List<TeamStatisticV2>, Unit>(
                if (args!![0] == "1" && args[2] == "TOURNAMENT") listOf(TeamStatisticV2("50", emptyList(), team)) else emptyList()
            )
            else -> null
        }
    }

    private fun phase(phase: StatsCompetitionPhase) = StatsPhaseDataModel.fromCompetitionPhase(app.resources, phase)

    @After
    fun forgetTheConfiguration() {
        UefaCoreConfiguration::class.java.getDeclaredField("currentConfiguration").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun phasesWithoutStatisticsAndCompetitionsLeftEmptyAreDroppedAndTheFirstRemainingIsShown() {
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration(
            competition, competition, stub(), stub(), stub(), stub(), null, rsRepository, stub(),
        )
        val viewModel = ClubStatsViewModel(
            app, SettingsHelperV2(app, rsRepository, switcher, helper, structures), StatsClubStatsCreator(app), rsRepository,
            ContextStringsHelper(rsRepository, helper, switcher), structures,
            StatsDataService(rsRepository, app, switcher, CompetitionStatsRepository(CompetitionStatsDataSource(api))),
        )
        viewModel.competitionThemeFactory = stub<CompetitionTheme.Factory> { _, a ->
            CompetitionTheme(themes, uiResources, a!![0] as String, a[1] as String?, a[2] as ThemeCompetitionPhase?)
        }
        viewModel.clubDetailState = ClubDetailState(team, "1", "1", "1", "1", emptyList(), emptyList(), arrayListOf())

        // Competition "5" was asked for, but none of its phases has statistics.
        viewModel.onCompetitionSelected(
            listOf("1", "5"), listOf(phase(StatsCompetitionPhase.QUALIFYING), phase(StatsCompetitionPhase.TOURNAMENT)),
            arrayListOf(), "5",
        )
        val until = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value !is UIState.Success && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals(setOf("1"), viewModel.seasonStatsForAllCompetitions.keys)
        assertEquals(listOf(phase(StatsCompetitionPhase.TOURNAMENT)), viewModel.seasonStatsForAllCompetitions.getValue("1").map { it.phase })
        val shown = (viewModel.uiState.value as UIState.Success).data
        assertEquals("1", shown.competitionId)
        assertEquals(phase(StatsCompetitionPhase.TOURNAMENT), shown.selectedPhase)
    }
}
