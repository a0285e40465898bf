package com.bradara.android.core.component.eidosliveblog

import android.app.Application
import com.bradara.android.core.component.eidosliveblog.adapter.PostUpdateWrapperViewModel
import com.bradara.android.core.component.eidosliveblog.adapter.PostWrapperViewModel
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.helper.TrackedTicketHolderInfoPreferences
import com.bradara.android.core.helper.contentprovider.selritia.EidosSelriTiaContentProvider
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.EidosSelritiaSummaryService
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
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import com.bradara.feature.hls.api.source.HybridLanguageLocalDataSource
import com.bradara.feature.hls.api.source.HybridLanguageRemoteDataSource
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.features.eidos.api.models.legacy.datamodel.SelriTiaUpdateType
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.mas.repository.MasRepository
import com.bradara.theme.CompetitionThemeMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A poll's updates applied to the live blog's posts, with the helper built as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelriTiaPostUpdateHelperTest {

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
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD, RSRemoteDataSource(stub()), RSLocalDataSource(app, moshi),
        fallbacks, { switcher }, structures, CoroutineScope(Job().apply { cancel() }),
    )

    private val helper: SelriTiaPostUpdateHelper by lazy {
        val scope = CoroutineScope(Job().apply { cancel() })
        val settings = SettingsHelperV2(app, rsRepository, switcher, getter, structures)
        val eidos = EidosRepository(EidosRemoteDataSource(stub()), EidosRoomDataSource(moshi, stub()), Environment.PROD, LikeDislikeLocalDataSource(app))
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
        SelriTiaPostUpdateHelper(
            EidosSelritiaSummaryService(Environment.PROD, tickets, EidosSelriTiaContentProvider(Environment.PROD, eidos), rsRepository)
        )
    }

    private fun shown(id: String) = PostWrapperViewModel(id, Date(0), "shown $id", null)

    private fun update(id: String, operation: SelriTiaUpdateType) = PostUpdateWrapperViewModel(id, Date(0), "new $id", null, operation, null)

    @Test
    fun deletesGoReplacementsStayInPlaceAndAddedPostsGoOnTopBelowTheSummary() {
        val summary = shown(SUMMARY)
        val result = helper.applyUpdatesToItems(
            listOf(summary, shown("a"), shown("b"), shown("c")),
            listOf(
                update("b", SelriTiaUpdateType.DELETE), update("c", SelriTiaUpdateType.UPDATE),
                update("x", SelriTiaUpdateType.ADD), update("y", SelriTiaUpdateType.ADD),
                update("a", SelriTiaUpdateType.ADD), update("gone", SelriTiaUpdateType.UPDATE),
            ),
        )

        assertEquals(listOf(SUMMARY, "x", "y", "a", "c"), result.map { it.id })
        assertSame(summary, result[0])
        assertEquals(listOf("new x", "new y", "new a", "new c"), result.drop(1).map { it.content })

        // An added summary goes first, above posts added before it.
        val withSummary = helper.applyUpdatesToItems(
            listOf(shown("a")), listOf(update("n", SelriTiaUpdateType.ADD), update(SUMMARY, SelriTiaUpdateType.ADD)),
        )
        assertEquals(listOf(SUMMARY, "n", "a"), withSummary.map { it.id })
    }

    private companion object {
        const val SUMMARY = "SUMMARY_STICKY_POST_ID"
    }
}
