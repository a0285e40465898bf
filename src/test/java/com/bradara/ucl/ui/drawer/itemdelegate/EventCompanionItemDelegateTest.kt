package com.bradara.ucl.ui.drawer.itemdelegate

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.MenuEntry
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
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.eventcompanion.utils.ECLanguageService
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

/**
 * The event companion menu item opens the companion's onboarding while the settings enable it and the season's
 * preference is not yet set, and the hub otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCompanionItemDelegateTest {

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
    private val helper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CompetitionGetterHelper::class.java)) { _, _, _ ->
        competition
    } as CompetitionGetterHelper
    private val switcher = CompetitionSwitcher(app, helper, fallbacks)
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory).build()
    private val local = RSLocalDataSource(app, moshi)
    private val rsRepository = RSRepository(
        app, RsEnvironment.PROD,
        RSRemoteDataSource(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IRemoteSettingsApi::class.java)) { _, _, _ -> null } as IRemoteSettingsApi),
        local, fallbacks, { switcher },
        CompetitionStructureRepository(
            CompStructureRemoteDataSource(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICompetitionApi::class.java)) { _, _, _ -> null } as ICompetitionApi),
            CompStructureLocalDataSource(app),
        ),
        CoroutineScope(Job().apply { cancel() }),
    )

    init {
        // Competition "1" enables the companion's onboarding; competition "2" has the companion without it.
        fun settings(code: String, id: String, onboarding: String) = """"$code": {"configuration": {"competitionName": {},
            "competitionCode": "$code", "competitionId": "$id", "gender": ["MALE"], "type": "CLUB"},
            "menu": {"overflow": {"maxItems": 4, "title": {}}, "entries": []},
            "features": [{"type": "EVENT_COMPANION_V4", "enabled": true$onboarding}]}"""
        val json = """{"competitions": {${settings("UCL", "1", """, "onboarding": {"enabled": true}""")},
            ${settings("UWCL", "2", "")}}, "distributions": {}, "universalLinks": [], "nationalTeamColorDefinitions": [],
            "remoteTranslations": {}, "idpBucketLimits": {"womenNationalTeams": 1, "menNationalTeams": 1, "menClubs": 1,
            "womenClubs": 1, "interestedInTeams": 1}}"""
        runBlocking { local.save(moshi.adapter(RemoteSettingsModel::class.java).fromJson(json)!!) }
    }

    private val opened = mutableListOf<String>()
    private val opener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventCompanionOpener::class.java)) { _, method, args ->
        opened += method.name + args.orEmpty().toList()
        Fragment()
    } as EventCompanionOpener

    /** What the menu item for [competitionId] opens when the season's preference is [preference]. */
    private fun open(competitionId: String?, preference: Boolean): List<String> {
        opened.clear()
        val preferences = object : IECPreferences {
            override val databaseProvider get() = error("not read")
            override suspend fun getPreferencesForSeason(competitionId: String) = preference
        }
        // The title's language service is not used to choose the fragment.
        val language = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .let { (it.get(null) as sun.misc.Unsafe).allocateInstance(ECLanguageService::class.java) as ECLanguageService }
        val fragment = EventCompanionItemDelegate().provide(rsRepository, language, opener, preferences)
            .createItemDelegate(MenuEntry(true, CoreContent.Type.EVENT_COMPANION_V4, competitionId = competitionId))
            ?.createFragment(false)
        assertEquals(opened.isEmpty(), fragment == null)
        return opened.toList()
    }

    @Test
    fun theItemOpensTheOnboardingUntilThePreferenceIsSetAndTheHubOtherwise() {
        val onboarding = com.bradara.feature.eventcompanion.OnBoardingArgs(competitionId = "1")
        assertEquals(listOf("createOnboardingFragment[$onboarding]"), open("1", preference = false))
        assertEquals(
            listOf("createEventCompanionFragment[${com.bradara.feature.eventcompanion.EventCompanionArgs(competitionId = "1")}]"),
            open("1", preference = true),
        )
        // Without onboarding in the settings the hub opens even before the preference is set.
        assertEquals(
            listOf("createEventCompanionFragment[${com.bradara.feature.eventcompanion.EventCompanionArgs(competitionId = "2")}]"),
            open("2", preference = false),
        )
        assertEquals(emptyList<String>(), open(null, preference = false))
    }
}
