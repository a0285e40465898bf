/*
 * Builds CompetitionThemeMapper from a CompetitionSwitcher and stub lookups. In these stubs every
 * id, key or context resolves to a bare competition with that id, so themes depend only on the id,
 * season and phase passed in. The first test lists the expected theme names per case. The second
 * builds the colour set for ntc's themes through createUefaColors and a ResourcesLocator, and
 * searches its text for red fallbacks.
 */
package com.bradara.theme

import android.app.Application
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import androidx.compose.ui.graphics.Color
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.createUefaColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which themes a competition gets, by id, season and phase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompetitionThemeMapperTest {

    /**
     * A Competition in which only competitionId varies; every other property is empty, null or a
     * fixed club type.
     */
    private fun competition(id: String) = object : Competition {
        override val competitionId = id
        override val competitionCode: String? = null
        override val gender = emptyList<Gender>()
        override val invitee = null
        override val invitedIn = null
        override val competitionSlugsByPhase: Map<String, List<String>>? = null
        override val type = CompetitionType.CLUB
        override val relevancyCompetitionCodes = emptyList<String>()
        override val shouldShowCompetitionBadge = false
        override fun competitionName(language: String?, nubediaKey: String?) = emptyMap<Language, String>()
    }

    private val helper = object : CompetitionGetterHelper {
        override fun getCompetitionById(code: String) = competition(code)
        override fun getCompetitionByKey(key: String) = competition(key)
        override fun getCompetitionByContextId(contextClientId: String?) = competition(contextClientId.orEmpty())
    }

    private val fallbacks = object : ICompetitionFallbacks {
        // Both fallbacks lead to ucl: id 1 maps to it, as the direct lookup shows, and so does the
        // default code UCLs.
        override fun getFallbackCompetition(clientContext: String?) = competition("1")
        override fun getDefaultCompetitionCode() = "UCLs"
    }

    private val mapper = CompetitionThemeMapper(
        CompetitionSwitcher(RuntimeEnvironment.getApplication(), helper, fallbacks),
        fallbacks,
        helper,
    )

    @Test
    fun seasonAndPhasePickTheThemes() {
        // With id 3 only the first theme changes. The 2024 season gives a different theme per
        // phase, and 2028 qualifying takes the 2028 tournament theme, unlike 2024 qualifying.
        assertEquals(listOf("euro_2024", "ntc"), mapper.getThemes(competition("3"), "2024", ThemeCompetitionPhase.TOURNAMENT))
        assertEquals(listOf("eq_wc", "ntc"), mapper.getThemes(competition("3"), "2024", ThemeCompetitionPhase.QUALIFYING))
        assertEquals(listOf("euro_2028", "ntc"), mapper.getThemes(competition("3"), "2028", ThemeCompetitionPhase.QUALIFYING))
        // Lists are compared in order, so each theme's position matters, with ntc last in every
        // case here.
        assertEquals(listOf("wunl", "wntc", "ntc"), mapper.getThemes(competition("18"), "2025", ThemeCompetitionPhase.PREQUALIFYING))
        // getThemesForCompetitionId takes the id directly, with season and phase both null.
        assertEquals(listOf("ucl"), mapper.getThemesForCompetitionId("1", null, null))
        // An id without themes falls back to the default code, lowercased and without its "s".
        assertEquals(listOf("ucl"), mapper.getThemes(competition("999"), null, null))
    }

    @Test
    fun theShippedCompetitionsThemeHoldsEveryColour() {
        // The shipped settings (res/raw/settings_default.json) hold NTC, whose id is "ntc".
        val app = RuntimeEnvironment.getApplication()
        // The ResourcesLocator gets the ordered theme names for ntc and supplies the colour values
        // from them.
        val colors = createUefaColors(app, ResourcesLocator(app, mapper.getThemes(competition("ntc"), null, null)))
        // A token that no theme of the list holds comes back opaque red.
        val red = Regex("(\\w+)=" + Regex.escape(Color(android.graphics.Color.RED).toString()))
        // Each match captures the token name before its red value in the colour set's text, so a
        // failure lists the missing tokens by name.
        assertEquals(emptyList<String>(), red.findAll(colors.toString()).map { it.groupValues[1] }.toList())
    }
}
