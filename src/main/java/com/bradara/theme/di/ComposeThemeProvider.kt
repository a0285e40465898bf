/*
 * Builds Compose themes from lists of theme identifiers and caches them by the lowercased first
 * identifier, so the resources behind a theme are resolved only once. The constructor asks the
 * mapper for the selected competition's identifiers and builds the starting theme. applyOverrides
 * and update swap in new identifiers and rebuild currentTheme, which the theme getter returns.
 * themeCache, themeIdentifiers and currentTheme are shared by all of these, and createTheme needs
 * the cache to exist before it first runs.
 */
package com.bradara.theme.di

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.core.panenka.compose.Lottie
import com.bradara.feature.core.panenka.compose.PlaceHolders
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaImages
import com.bradara.feature.core.panenka.compose.UefaRaw
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.UefaTypography
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.createUefaColors
import com.bradara.theme.CompetitionThemeMapper
import java.util.Locale

class ComposeThemeProvider(
    private val mapper: CompetitionThemeMapper,
    private val switcher: CompetitionSwitcher,
    private val context: Context,
    override val identifierProvider: UefaThemeIdentifierProvider
) : ThemeProvider {
    /**
     * The identifiers behind the current theme; it may be null, and the mapper is called with null
     * season and phase.
     */
    private var themeIdentifiers: List<String>? =
        mapper.getThemes(switcher.getSelectedCompetition(), null, null)
    private val themeCache: HashMap<String, Theme> = hashMapOf()
    /**
     * It stays unset until init runs, and createTheme checks isInitialized to tell that first
     * build from later calls.
     */
    private lateinit var currentTheme: Theme

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below themeCache, which createTheme reads.
     */
    init {
        currentTheme = createTheme(themeIdentifiers)
    }

    override fun createTheme(themeOverrides: List<String>?): Theme {
        // A null or empty list keeps the current theme, once there is one, rather than building a
        // new one.
        if (themeOverrides.isNullOrEmpty() && ::currentTheme.isInitialized) return currentTheme
        // Only the first identifier keys the cache, so ["UCL", "a"] and ["ucl", "b"] both map to
        // "ucl" and share whichever theme was built first; a null or empty list on the first call
        // uses "".
        val key = themeOverrides?.firstOrNull()?.lowercase(Locale.ROOT) ?: ""
        if (themeCache.containsKey(key).not()) {
            // The locator gets the whole identifier list, not just the key, and a null list
            // becomes empty.
            val resourceLocator = ResourcesLocator(context, themeOverrides.orEmpty())
            val sizes = UefaSizes()
            val uefaColors = createUefaColors(context, resourceLocator)

            // The theme's competition font (roboto_medium when it has none) sets the
            // competition styles; the system styles keep the system font.
            val competitionFont = FontFamily(
                Font(ResourcesLocator.competitionBoldFontId(resourceLocator), FontWeight.Bold)
            )
            // This default typography serves only as a source of styles to copy with the
            // competition font.
            val base = UefaTypography(sizes, uefaColors)

            val urlStyle = UrlStyle(
                textColor = uefaColors.brand.link,
                underlineLinks = ResourcesLocator.findBoolean(
                    context = context,
                    resourcesLocator = resourceLocator,
                    boolName = "underline_links",
                    default = false
                )
            )

            // Twelve competition styles are copied with competitionFont; every other style keeps
            // the UefaTypography default.
            val typography = UefaTypography(
                sizes = sizes,
                colors = uefaColors,
                xl4CompetitionBold = base.xl4CompetitionBold.copy(fontFamily = competitionFont),
                xl2_110_CompetitionBold = base.xl2_110_CompetitionBold.copy(fontFamily = competitionFont),
                xl_130_CompetitionBold = base.xl_130_CompetitionBold.copy(fontFamily = competitionFont),
                l_150_CompetitionBold = base.l_150_CompetitionBold.copy(fontFamily = competitionFont),
                l_130_CompetitionBold = base.l_130_CompetitionBold.copy(fontFamily = competitionFont),
                l_130_CompetitionSemi = base.l_130_CompetitionSemi.copy(fontFamily = competitionFont),
                l_110_CompetitionBold = base.l_110_CompetitionBold.copy(fontFamily = competitionFont),
                m_130_CompetitionRegular = base.m_130_CompetitionRegular.copy(fontFamily = competitionFont),
                m_130_CompetitionSemi = base.m_130_CompetitionSemi.copy(fontFamily = competitionFont),
                m_110_Competition = base.m_110_Competition.copy(fontFamily = competitionFont),
                m_110_CompetitionBold = base.m_110_CompetitionBold.copy(fontFamily = competitionFont),
                s_130_CompetitionSemiBold = base.s_130_CompetitionSemiBold.copy(fontFamily = competitionFont),
                urlStyle = urlStyle
            )
            val imagesConfig = UefaImages(
                placeholders = PlaceHolders(
                    clubLogo = resourceLocator.getDrawableId("club_logo_placeholder"),
                    statsComparisonClubLogo = resourceLocator.getDrawableId("stats_comparison_placeholder_team")
                )
            )

            val rawConfig = UefaRaw(
                lottie = Lottie(
                    celebrationFront = resourceLocator.getRawId("goal_celebration_lottie_back_1"),
                    celebrationBack = resourceLocator.getRawId("goal_celebration_lottie_back_2")
                )
            )

            themeCache[key] = Theme(
                colors = uefaColors,
                typography = typography,
                sizes = sizes,
                images = imagesConfig,
                raw = rawConfig
            )
        }
        // The assertion holds because the branch above always stores a theme under this key when
        // none is cached.
        return themeCache[key]!!
    }

    override val theme: Theme
        get() = currentTheme

    /**
     * The list is stored even when it is empty, but an empty list then leaves currentTheme
     * unchanged.
     */
    override fun applyOverrides(themeOverrides: MutableList<String>) {
        this.themeIdentifiers = themeOverrides
        currentTheme = createTheme(themeOverrides)
    }

    /**
     * Takes the identifiers of the competition selected now, as the constructor does, and rebuilds
     * the current theme from them.
     */
    override fun update() {
        themeIdentifiers = mapper.getThemes(switcher.getSelectedCompetition(), null, null)
        currentTheme = createTheme(themeIdentifiers)
    }
}
