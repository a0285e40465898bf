package com.bradara.ucl.ui.drawer.itemdelegate

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.competitionJson
import com.bradara.android.core.testing.settingsJson
import com.bradara.android.core.testing.unused
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The event companion menu item opens the companion's onboarding while the settings enable it and the season's
 * preference is not yet set, and the hub otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCompanionItemDelegateTest {

    // Competition "1" enables the companion's onboarding; competition "2" has the companion without it.
    private val fixture = SettingsFixture(
        settingsJson(
            competitionJson("UCL", "1", """{"type": "EVENT_COMPANION_V4", "enabled": true, "onboarding": {"enabled": true}}"""),
            competitionJson("UWCL", "2", """{"type": "EVENT_COMPANION_V4", "enabled": true}"""),
        )
    )
    private val rsRepository = fixture.rsRepository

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
        val language = unused<ECLanguageService>()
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
