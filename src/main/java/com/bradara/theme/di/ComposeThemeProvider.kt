package com.bradara.theme.di

import android.content.Context
import androidx.compose.ui.text.TextStyle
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
import com.bradara.feature.core.panenka.compose.robotoMedium
import com.bradara.feature.core.panenka.createUefaColors
import com.bradara.theme.CompetitionThemeMapper
import java.util.Locale

/**
 * Builds Compose themes from theme identifier lists and caches each one under the lowercased first
 * identifier.
 */
class ComposeThemeProvider(
    mapper: CompetitionThemeMapper,
    switcher: CompetitionSwitcher,
    private val context: Context,
    private val identifierProvider: UefaThemeIdentifierProvider
) : ThemeProvider {
    private var themeIdentifiers: MutableList<String>? =
        mapper.getThemes(switcher.selectedCompetition, null, null)
    /**
     * Entries are never removed, so each key maps to one Theme for the lifetime of this provider.
     */
    private val themeCache: HashMap<String, Theme> = hashMapOf()
    private var currentTheme = createTheme(themeIdentifiers)

    override val identifierProviderProp: UefaThemeIdentifierProvider
        get() = identifierProvider

    override fun createTheme(themeIdentifiers: List<String>?): Theme {
        // A null or empty list keeps the current theme rather than building a new one.
        if (themeIdentifiers.isNullOrEmpty()) return currentTheme
        // Only the first identifier picks the cache entry, so ["UCL", "x"] and ["ucl"] share one
        // Theme, even though the resources were located from different lists. Locale.ROOT keeps
        // the casing independent of the device locale.
        val key = themeIdentifiers.first().lowercase(Locale.ROOT)
        if (themeCache.containsKey(key).not()) {
            val resourceLocator = ResourcesLocator(context, themeIdentifiers)
            val sizes = UefaSizes()
            val uefaColors = createUefaColors(context, resourceLocator)
            val themeColors = createUefaColors(context, resourceLocator)

            val competitionBoldFontId = ResourcesLocator.competitionBoldFontId(resourceLocator)
            // Use the competition font when the theme provides one, otherwise the default family
            val fonts = ArrayList<Font>()
            // A resource id of 0 means the theme has no competition font, so Font() is only given
            // a real id.
            if (competitionBoldFontId != 0) {
                fonts.add(Font(competitionBoldFontId, FontWeight.Bold))
            }
            val base = TextStyle(
                fontFamily = if (fonts.isNotEmpty()) FontFamily(fonts) else robotoMedium
            )
            // Every style below is copied from base, so they all keep the chosen font family.
            val l = base.copy(fontSize = sizes.font.l)
            val xl = base.copy(fontSize = sizes.font.xl)
            val xl2 = base.copy(fontSize = sizes.font.xl2)

            val customSerifIfAvailable = ResourcesLocator.competitionBoldFontId(resourceLocator)
            val h1 = base.copy(
                fontSize = sizes.font.xl4,
                lineHeight = sizes.lineHeight.xl4_110
            )
            val h2 = base.copy(
                fontSize = sizes.font.xl3,
                lineHeight = sizes.lineHeight.xl3_110
            )
            // These pairs share a font size and differ only in line height.
            val h3l = xl2.copy(lineHeight = sizes.lineHeight.xl2_110)
            val h3r = xl2.copy(lineHeight = sizes.lineHeight.xl2_130)
            val h4 = xl.copy(lineHeight = sizes.lineHeight.xl_110)
            val h4Highlight = xl.copy(lineHeight = sizes.lineHeight.xl_130)
            val body = l.copy(lineHeight = sizes.lineHeight.l_110)
            val highlightedBody = l.copy(lineHeight = sizes.lineHeight.l_130)
            val callToAction = l.copy(lineHeight = sizes.lineHeight.l_150)

            val urlStyle = UrlStyle(
                color = uefaColors.brand.link,
                underline = ResourcesLocator.findBoolean(
                    context = context,
                    resourcesLocator = resourceLocator,
                    boolName = "underline_links",
                    default = false
                )
            )

            val typography = UefaTypography(
                sizes = sizes,
                colors = uefaColors,
                competitionFontId = customSerifIfAvailable,
                h1 = h1,
                h2 = h2,
                h3r = h3r,
                h3l = h3l,
                h4Highlight = h4Highlight,
                h4 = h4,
                highlightedBody = highlightedBody,
                body = body,
                callToAction = callToAction,
                urlStyle = urlStyle
            )
            val imagesConfig = UefaImages(
                placeHolders = PlaceHolders(
                    club = resourceLocator.getDrawableId("club_logo_placeholder"),
                    team = resourceLocator.getDrawableId("stats_comparison_placeholder_team")
                )
            )

            val rawConfig = UefaRaw(
                lottie = Lottie(
                    celebrationFront = resourceLocator.getRawId("goal_celebration_lottie_back_1"),
                    celebrationBack = resourceLocator.getRawId("goal_celebration_lottie_back_2")
                )
            )

            themeCache[key] = Theme(
                colors = themeColors,
                typography = typography,
                sizes = sizes,
                images = imagesConfig,
                raw = rawConfig
            )
        }
        // The key is always present here, either from an earlier call or from the store just
        // above.
        return themeCache[key]!!
    }

    override val theme: Theme
        get() = currentTheme

    /**
     * The new identifiers replace the old ones. An empty list leaves the current theme unchanged.
     */
    override fun applyOverrides(newThemeIdentifiers: MutableList<String>) {
        this.themeIdentifiers = newThemeIdentifiers
        currentTheme = createTheme(newThemeIdentifiers)
    }
}
