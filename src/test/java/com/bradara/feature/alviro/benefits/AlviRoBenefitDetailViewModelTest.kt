package com.bradara.feature.alviro.benefits

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
import com.bradara.feature.alviro.api.models.Benefit
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData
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
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import com.bradara.ucl.di.AlviRoConfig
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fan pass benefit detail loads the benefit from the ticket service's last answer in the competition's language, and
 * opens its article at the city's anchor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlviRoBenefitDetailViewModelTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** A collaborator that the detail load does not reach, left unconstructed. */
    private inline fun <reified T> unused(): T = unsafe.allocateInstance(T::class.java) as T

    private inline fun <reified T> proxy(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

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
    private val helper = proxy<CompetitionGetterHelper> { competition }
    private val switcher = CompetitionSwitcher(app, helper, fallbacks)
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()
    private val local = RSLocalDataSource(app, moshi)
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD, RSRemoteDataSource(proxy<IRemoteSettingsApi>()), local, fallbacks, { switcher },
        CompetitionStructureRepository(CompStructureRemoteDataSource(proxy<ICompetitionApi>()), CompStructureLocalDataSource(app)),
        CoroutineScope(Job().apply { cancel() }),
    )

    init {
        // The competition's companion is in German (its fallback language; the app and device are in English).
        val json = """{"competitions": {"UCL": {"configuration": {"competitionName": {}, "competitionCode": "UCL",
            "competitionId": "1", "gender": ["MALE"], "type": "CLUB"}, "menu": {"overflow": {"maxItems": 4, "title": {}},
            "entries": []}, "features": [{"type": "EVENT_COMPANION_V4", "enabled": true, "fallbackLanguage": "DE"}]}},
            "distributions": {}, "universalLinks": [], "nationalTeamColorDefinitions": [], "remoteTranslations": {},
            "idpBucketLimits": {"womenNationalTeams": 1, "menNationalTeams": 1, "menClubs": 1, "womenClubs": 1, "interestedInTeams": 1}}"""
        runBlocking { local.save(moshi.adapter(RemoteSettingsModel::class.java).fromJson(json)!!) }
    }

    private val place = Benefit.Location(mapOf("de" to "Olympiapark"), mapOf("de" to "Finale"), mapOf("de" to "München"))
    private val benefit = Benefit(
        articleTag = "fan-zone", backOfThePass = null, description = null, icon = "icon", inactiveIcon = null, id = "b1",
        promotionalDescription = null, requestedDescription = null, deniedDescription = null, status = null,
        title = mapOf("de" to "Fanzone", "en" to "Fan zone"), type = null,
        validity = listOf(Benefit.Validity(null, 2, null, listOf(place), null, null)), campaignUrl = null,
    )

    private fun load(benefitId: String): AlviRoBenefitDetailScreenState {
        val hls = proxy<IHLSRSProvider> { if (it == "getRsRepository") rsRepository else null }
        val source = unused<RemoteTicketsAndBenefitsDataSource>()
        RemoteTicketsAndBenefitsDataSource::class.java.getDeclaredField("benefitsById")
            .apply { isAccessible = true }.set(source, mutableMapOf("b1" to benefit))
        val config = AlviRoConfig(
            ECLanguageService(hls, HybridLanguageService(unused<HybridLanguageRepository>(), hls), rsRepository),
            unused<TicketsAndBenefitsRepository>(), source, unused<EventCompanionActiveCityService>(),
        )
        val viewModel = AlviRoBenefitDetailViewModel(SavedStateHandle(mapOf("cityName" to "Munich")), config, proxy<TrackingConfig>(), helper)
        viewModel.loadBenefitDetail(benefitId, "1")
        for (i in 1..1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value.articleDetailParams != null) break
            Thread.sleep(20)
        }
        return viewModel.state.value
    }

    @Test
    fun theDetailLoadsTheBenefitInTheCompetitionsLanguageAndItsArticleAtTheCityAnchor() {
        val state = load("b1")
        assertEquals(
            AlviRoDetailBenefitData(
                "Fanzone", listOf(AlviRoDetailBenefitData.BenefitDetailInfo("Olympiapark", "München", "Finale", "2", false, null)),
                "fan-zone", false, "Fan zone", null,
            ),
            state.benefit,
        )
        val params = state.articleDetailParams!!
        assertEquals(
            listOf("fan-zone", "munich", "de", true, true, true, false, false, true),
            listOf(params.tag, params.anchorToOpen, params.forcedLanguage, params.hideToolbar, params.hideTitle, params.hideDate,
                params.showHeader, params.showSharingIcon, params.skipChildScreenTracking),
        )
        // An unknown benefit leaves the detail empty, but the article still opens at the city without a tag.
        val unknown = load("b2")
        assertEquals(listOf(null, null, "munich"), listOf(unknown.benefit, unknown.articleDetailParams?.tag, unknown.articleDetailParams?.anchorToOpen))
    }
}
