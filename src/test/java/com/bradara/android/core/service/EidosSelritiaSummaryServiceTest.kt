package com.bradara.android.core.service

import android.app.Application
import com.bradara.android.core.component.eidosliveblog.contentcarousel.MomentsCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.StoriesCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.SummaryCarouselInnerCardViewModelImpl
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.helper.TrackedTicketHolderInfoPreferences
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.tags.TagsRepository
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.android.core.service.ticketholder.modules.PersistenceUserTagsDataSoure
import com.bradara.android.core.service.ticketholder.modules.RemoteTicketsAndBenefitsDataSource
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
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import com.bradara.feature.hls.api.source.HybridLanguageLocalDataSource
import com.bradara.feature.hls.api.source.HybridLanguageRemoteDataSource
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ContentDotJson
import com.bradara.features.eidos.api.models.Data
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.LinkContentItemAttributes
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.selritia.SelriTiaAttributes
import com.bradara.features.eidos.api.models.selritia.SelriTiaData
import com.bradara.features.eidos.api.models.selritia.SelriTiaDocument
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaNode
import com.bradara.features.eidos.api.models.selritia.SelriTiaNodeAttributes
import com.bradara.features.eidos.api.models.selritia.SelriTiaPageModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.mas.repository.MasRepository
import com.bradara.theme.CompetitionThemeMapper
import com.haroldadmin.cnradapter.NetworkResponse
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
import org.robolectric.annotation.Config

/** The live blog's summary carousel, with the service built as the app builds it, on a fake page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EidosSelritiaSummaryServiceTest {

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
    private val getter = stub<CompetitionGetterHelper> { _, _ -> competition }
    private val switcher = CompetitionSwitcher(app, getter, fallbacks)
    private val structures = CompetitionStructureRepository(
        CompStructureRemoteDataSource(stub<ICompetitionApi>()), CompStructureLocalDataSource(app)
    )
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()
    private val settings = RSLocalDataSource(app, moshi)
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD, RSRemoteDataSource(stub()), settings,
        fallbacks, { switcher }, structures, CoroutineScope(Job().apply { cancel() }),
    )

    private val service: EidosSelritiaSummaryService by lazy {
        val scope = CoroutineScope(Job().apply { cancel() })
        val settings = SettingsHelperV2(app, rsRepository, switcher, getter, structures)
        val eidos = EidosRepository(EidosRemoteDataSource(eidosApi), EidosRoomDataSource(moshi, stub()), Environment.PROD, LikeDislikeLocalDataSource(app))
        lateinit var tickets: TicketsAndBenefitsRepository
        val local = LocalTicketsAndBenefitsDataSource(
            app,
            SpectatorAnalyticsHelper(app, scope, settings, stub(), TrackedTicketHolderInfoPreferences(stub()), { tickets }),
            PersistenceUserTagsDataSoure(app), PushChannelManager(stub(), stub(), stub()),
        )
        val languages = ECLanguageService(
            stub(), HybridLanguageService(HybridLanguageRepository(HybridLanguageRemoteDataSource(stub()), HybridLanguageLocalDataSource(app, rsRepository)), stub()),
            rsRepository,
        )
        val matches = MatchWrapperRepository(
            app, MatchRepository(MatchRemoteDataSource(stub()), MatchLocalDataSource()), eidos, MasRepository(stub()), Environment.PROD,
            MatchUnitCompositionMapper(stub(), rsRepository, stub(), stub(), stub()), languages,
        )
        val remote = RemoteTicketsAndBenefitsDataSource(
            stub(), matches, settings, TagsRepository(app, EidosRemoteDataSource(stub()), CompetitionThemeMapper(switcher, fallbacks, getter)),
            rsRepository, stub(),
        )
        tickets = TicketsAndBenefitsRepository(app, local, remote, settings, stub(), stub(), stub(), scope)
        EidosSelritiaSummaryService(Environment.PROD, tickets, EidosSelriTiaContentProvider(Environment.PROD, eidos), rsRepository)
    }


    /** The live blog page: a summary, a lead paragraph, a hidden link and a promo link without an image. */
    private val page = SelriTiaPageModel(
        SelriTiaModel(
            "page-1", SelriTiaAttributes(SelriTiaData(null, null, null), null, null),
            Files(ContentDotJson(Data(SelriTiaDocument(
                listOf(ElementsItem(ElementsItem.Type.SUMMARY, "<p>Two goals.</p>")),
                listOf(
                    ParagraphContentItem("<p>Lead</p>"),
                    LinkContentItem(LinkContentItemAttributes("hidden", null, null), "Hidden", null),
                    LinkContentItem(LinkContentItemAttributes("promo", LinkContenItemType.PROMO, null), "Promo", null),
                ),
                null,
            )))),
        ),
        mapOf("hidden" to SelriTiaNode(null, SelriTiaNodeAttributes(null, true, null, null), null)),
    )
    private val eidosApi = stub<IEidosApi> { name, _ ->
        if (name == "getSelriTiaPage") NetworkResponse.Success<PageResponse<SelriTiaPageModel>, Unit>(PageResponse(page)) else null
    }

    private fun saveSettings(moments: Boolean, stories: Boolean) = runBlocking {
        settings.save(moshi.adapter(RemoteSettingsModel::class.java).fromJson("""
            {"competitions": {"UCL": {
              "configuration": {"competitionName": {"defaultYear": {"defaultPhase": {"EN": "League"}}},
                "competitionCode": "UCL", "competitionId": "1", "gender": ["MALE"], "type": "CLUB"},
              "menu": {"overflow": {"maxItems": 4, "title": {"EN": "More"}}, "entries": []},
              "features": [
                {"type": "STORYTELLER_MOMENTS", "enabled": true, "momentsInMatchDetailsEnabled": $moments},
                {"type": "STORYTELLER_STORIES", "enabled": true, "storiesInMatchDetailsEnabled": $stories}]}},
             "distributions": {}, "universalLinks": [], "nationalTeamColorDefinitions": [], "remoteTranslations": {},
             "idpBucketLimits": {"womenNationalTeams": 1, "menNationalTeams": 1, "menClubs": 1, "womenClubs": 1, "interestedInTeams": 10}}
        """.trimIndent())!!)
    }

    private fun cards(competitionId: String?, matchId: String? = "2036") =
        runBlocking { service.loadSummary("page-1", "Summary", matchId, competitionId, false) }?.carousel?.cards

    @Test
    fun linksWithoutACardAreDroppedAndTheSummarySitsBetweenStoriesAndMomentsAsTheSettingsAllow() {
        saveSettings(moments = true, stories = true)

        // Neither link makes a card (one is hidden, the promo has no image): with no link cards the summary is
        // shown although it was not asked for beside links, stories first and moments after it.
        val all = cards("1")!!
        assertEquals(
            listOf(StoriesCarouselInnerCardViewModelImpl("2036"), MomentsCarouselInnerCardViewModelImpl("2036")),
            listOf(all[0], all[2]),
        )
        assertEquals("Summary", (all[1] as SummaryCarouselInnerCardViewModelImpl).title)
        // Without a competition neither flag holds; without a match neither card is made.
        assertEquals(listOf(SummaryCarouselInnerCardViewModelImpl::class.java), cards(null)!!.map { it!!.javaClass })
        assertEquals(listOf(SummaryCarouselInnerCardViewModelImpl::class.java), cards("1", matchId = null)!!.map { it!!.javaClass })

        saveSettings(moments = false, stories = true)
        assertEquals(
            listOf(StoriesCarouselInnerCardViewModelImpl::class.java, SummaryCarouselInnerCardViewModelImpl::class.java),
            cards("1")!!.map { it!!.javaClass },
        )
    }
}
