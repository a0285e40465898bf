/*
 * Builds a working remote-settings stack for Robolectric tests and then builds app services on top
 * of it. It starts from the test application, a Moshi instance and a local settings source; the
 * optional JSON is saved into that source during construction. The competition is either made in
 * place or read back from the saved JSON. That competition feeds the fallbacks and a proxy getter,
 * those feed the switcher, and switcher, fallbacks and structures feed the RSRepository. The
 * factory methods reuse this single repository, switcher and getter. They fill every collaborator
 * the tests do not care about with `stub` proxies.
 */
package com.bradara.android.core.testing

import android.app.Application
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
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.hls.HybridLanguageService
import com.bradara.feature.hls.IHLSRSProvider
import com.bradara.feature.hls.api.repository.HybridLanguageRepository
import com.bradara.feature.hls.api.source.HybridLanguageLocalDataSource
import com.bradara.feature.hls.api.source.HybridLanguageRemoteDataSource
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.features.eidos.api.IEidosApi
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
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** An interface whose calls answer with [answer], or with null (0 where an Int is returned). */
inline fun <reified T> stub(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args) ?: if (method.returnType == Int::class.javaPrimitiveType) 0 else null
    } as T

/** Remote settings with the given [competitions] (each `"CODE": {...}`) and nothing else. */
fun settingsJson(vararg competitions: String) = """{"competitions": {${competitions.joinToString(",")}}, "distributions": {},
    "universalLinks": [], "nationalTeamColorDefinitions": [], "remoteTranslations": {}, "idpBucketLimits":
    {"womenNationalTeams": 1, "menNationalTeams": 1, "menClubs": 1, "womenClubs": 1, "interestedInTeams": 1}}"""

/** A men's club competition's settings with no name, an empty menu and the given [features] (JSON objects). */
fun competitionJson(code: String, id: String, vararg features: String) = """"$code": {"configuration": {"competitionName": {},
    "competitionCode": "$code", "competitionId": "$id", "gender": ["MALE"], "type": "CLUB"},
    "menu": {"overflow": {"maxItems": 4, "title": {}}, "entries": []}, "features": [${features.joinToString(",")}]}"""

/**
 * The remote settings that the tests run on. The local settings are [settingsJson], read with the app's Moshi, or the
 * shipped ones where it is null. Competition "1" (UCL, a club competition whose phase slugs are [slugsByPhase]) is the
 * selected and the fallback one, or, with [fromSettings], the only competition of [settingsJson]. The competition
 * switcher, the competition structures and the remote settings repository stand over APIs that answer null.
 */
class SettingsFixture(
    settingsJson: String? = null,
    slugsByPhase: Map<String, List<String>>? = null,
    fromSettings: Boolean = false,
) {
    /**
     * The Robolectric application; every data source built here takes it as its context.
     */
    val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Parses `Date` fields as RFC 3339 and adds the list factory from the app's network code. The
     * same instance reads JSON in `save`, backs `local` and is handed to the eidos room source.
     */
    val moshi: Moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()
    /**
     * Holds the settings that `save` writes and that `competition` reads back when `fromSettings`
     * is set.
     */
    val local = RSLocalDataSource(app, moshi)

    /**
     * Kotlin runs property initializers and init blocks in their textual order. This block must
     * stay between `local` and `competition`, or a `fromSettings` fixture would read the cache
     * before anything was saved.
     */
    init {
        if (settingsJson != null) save(settingsJson)
    }

    /**
     * With `fromSettings`, `single()` throws unless exactly one competition was cached; for
     * example, `settingsJson(competitionJson("UCL", "1"))` yields that one. Otherwise an in-place
     * club competition with id "1" is used.
     */
    val competition: Competition = if (fromSettings) local.getCachedCompetitions().single() else object : Competition {
        override val competitionId = "1"
        override val competitionCode: String? = "UCL"
        override val gender = emptyList<Gender>()
        override val invitee = null
        override val invitedIn = null
        // Null unless the test passes slugs, so phase lookups only find what a test supplies.
        override val competitionSlugsByPhase = slugsByPhase
        override val type = CompetitionType.CLUB
        override val relevancyCompetitionCodes = emptyList<String>()
        override val shouldShowCompetitionBadge = false
        override fun competitionName(language: String?, nubediaKey: String?) = emptyMap<Language, String>()
    }
    /**
     * Hands back the same competition for any client context, so the fallback and the selected
     * competition are one object.
     */
    val fallbacks = object : ICompetitionFallbacks {
        override fun getFallbackCompetition(clientContext: String?) = competition
        override fun getDefaultCompetitionCode() = "UCL"
    }
    /**
     * The answer ignores the method name and arguments, so every call on this getter returns
     * `competition`.
     */
    val getter = stub<CompetitionGetterHelper> { _, _ -> competition }
    /**
     * The switcher sees the getter and the fallbacks above, and so it resolves to the fixture's
     * competition.
     */
    val switcher = CompetitionSwitcher(app, getter, fallbacks)
    /**
     * The remote source sits over an `ICompetitionApi` proxy that answers null, so structures can
     * only come from the local source.
     */
    val structures = CompetitionStructureRepository(CompStructureRemoteDataSource(stub<ICompetitionApi>()), CompStructureLocalDataSource(app))
    /**
     * The switcher is passed as a lambda and read when needed. The scope's Job is cancelled before
     * the repository gets it, so work launched in that scope is cancelled instead of running in
     * the background of a test.
     */
    val rsRepository = RSRepository(
        app, RsEnvironment.PROD, RSRemoteDataSource(stub()), local, fallbacks, { switcher }, structures,
        CoroutineScope(Job().apply { cancel() }),
    )

    /** Stores [json] as the local remote settings. */
    fun save(json: String) = runBlocking { local.save(moshi.adapter(RemoteSettingsModel::class.java).fromJson(json)!!) }

    /**
     * Each call builds a new helper, but all of them share this fixture's repository, switcher,
     * getter and structures.
     */
    fun settingsHelper() = SettingsHelperV2(app, rsRepository, switcher, getter, structures)

    /** The eidos repository as the app builds it, its content read from [eidosApi]. */
    fun eidosRepository(eidosApi: IEidosApi = stub()) =
        EidosRepository(EidosRemoteDataSource(eidosApi), EidosRoomDataSource(moshi, stub()), Environment.PROD, LikeDislikeLocalDataSource(app))

    /** The event companion's language service as the app builds it, over these settings and [hls]. */
    fun languageService(hls: IHLSRSProvider = stub()) = ECLanguageService(
        hls, HybridLanguageService(HybridLanguageRepository(HybridLanguageRemoteDataSource(stub()), HybridLanguageLocalDataSource(app, rsRepository)), hls),
        rsRepository,
    )

    /** The live blog summary service as the app builds it, its eidos content read from [eidosApi]. */
    fun summaryService(eidosApi: IEidosApi = stub()): EidosSelritiaSummaryService {
        // The same pre-cancelled scope as the repository's; it is handed to the analytics helper
        // and to the tickets repository.
        val scope = CoroutineScope(Job().apply { cancel() })
        // A single helper shared by the analytics helper, the remote tickets source and the
        // tickets repository.
        val settings = settingsHelper()
        // The one eidos repository that both the match wrapper and the summary's content provider
        // read, so `eidosApi` feeds both.
        val eidos = eidosRepository(eidosApi)
        // Breaks a construction cycle. The analytics helper gets `{ tickets }` and reads it only
        // later, after the assignment at the end; reading it earlier would throw
        // `UninitializedPropertyAccessException`.
        lateinit var tickets: TicketsAndBenefitsRepository
        // This local `local` shadows the class's settings source inside this function.
        val local = LocalTicketsAndBenefitsDataSource(
            app,
            SpectatorAnalyticsHelper(app, scope, settings, stub(), TrackedTicketHolderInfoPreferences(stub()), { tickets }),
            PersistenceUserTagsDataSoure(app), PushChannelManager(stub(), stub(), stub()),
        )
        // Gets a fresh language service over the fixture's repository, and the shared eidos
        // repository.
        val matches = MatchWrapperRepository(
            app, MatchRepository(MatchRemoteDataSource(stub()), MatchLocalDataSource()), eidos, MasRepository(stub()), Environment.PROD,
            MatchUnitCompositionMapper(stub(), rsRepository, stub(), stub(), stub()), languageService(),
        )
        // The tags repository's theme mapper reuses the fixture's switcher, fallbacks and getter,
        // so it resolves to the same competition.
        val remote = RemoteTicketsAndBenefitsDataSource(
            stub(), matches, settings, TagsRepository(app, EidosRemoteDataSource(stub()), CompetitionThemeMapper(switcher, fallbacks, getter)),
            rsRepository, stub(),
        )
        // Assigned only now, after `local` and `remote` exist; from here on the analytics helper's
        // lambda can read it.
        tickets = TicketsAndBenefitsRepository(app, local, remote, settings, stub(), stub(), stub(), scope)
        // Both the tickets repository and the content provider here sit over the same eidos
        // instance built above.
        return EidosSelritiaSummaryService(Environment.PROD, tickets, EidosSelriTiaContentProvider(Environment.PROD, eidos), rsRepository)
    }
}
