package com.bradara.feature.teamdetail.presentation.subscreens.stats

import android.app.Application
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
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
import com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers.StatsClubStatsCreator
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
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

/** The team detail stats tab: which competition and phase it opens on, on the shipped remote settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsViewModelTest {

    /** An interface whose calls answer with [answer], or with an empty value of the return type. */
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
        RSLocalDataSource(
            app,
            Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()
        ),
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

    private val viewModel = StatsViewModel(
        rsRepository, stub(), StatsClubStatsCreator(app), ContextStringsHelper(rsRepository, helper, switcher),
        structures, switcher, app,
        stub<CompetitionTheme.Factory> { _, a ->
            CompetitionTheme(themes, uiResources, a!![0] as String, a[1] as String?, a[2] as ThemeCompetitionPhase?)
        },
        stub(), uiResources, themes,
    )

    private fun phase(phase: StatsCompetitionPhase) =
        ClubPhaseStatistics(StatsPhaseDataModel.fromCompetitionPhase(app.resources, phase), null, null)

    private fun shown() = (viewModel.uiState.value as UIState.Success).data

    @Test
    fun theTabOpensOnTheFirstOfNextAndPreviousPhaseWithStatisticsElseOnTheFallback() {
        val stats = mapOf("1" to listOf(phase(StatsCompetitionPhase.QUALIFYING), phase(StatsCompetitionPhase.TOURNAMENT)))

        // The next competition (another one) has none, the previous phase has some: it opens there.
        viewModel.updateState(
            StatsTabInitialData(
                "1", CompetitionAndPhase("5", CompetitionPhaseModel.TOURNAMENT),
                CompetitionAndPhase("1", CompetitionPhaseModel.QUALIFYING),
                CompetitionAndPhase("1", CompetitionPhaseModel.TOURNAMENT), stats,
            )
        )
        assertEquals("1", shown().competitionId)
        assertEquals(CompetitionPhaseModel.QUALIFYING, shown().selectedPhase!!.phase)
        // Both of its phases are offered in the dropdown.
        assertEquals(
            listOf(CompetitionPhaseModel.QUALIFYING, CompetitionPhaseModel.TOURNAMENT),
            shown().availablePhases.map { it.phase }
        )

        // Neither has statistics: the fallback's phase is shown.
        viewModel.updateState(
            StatsTabInitialData(
                "1", CompetitionAndPhase("5", CompetitionPhaseModel.TOURNAMENT),
                CompetitionAndPhase("1", CompetitionPhaseModel.PREQUALIFYING),
                CompetitionAndPhase("1", CompetitionPhaseModel.TOURNAMENT), stats,
            )
        )
        assertEquals(CompetitionPhaseModel.TOURNAMENT, shown().selectedPhase!!.phase)
        assertEquals("1", shown().selectedCompetition!!.competitionId)
    }
}
