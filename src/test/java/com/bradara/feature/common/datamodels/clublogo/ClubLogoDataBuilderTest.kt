/*
 * Exercises ClubLogoDataBuilder.buildDataModel, ImageUrls.getKeyForSize and
 * ClubLogoUrlBuilder.getLogoUrl with plain strings. buildDataModel keeps the three given logos as
 * originalUrls. It builds imageUrlsAlt by putting the team code into a URL format that contains
 * {teamCode}.
 */
package com.bradara.feature.common.datamodels.clublogo

import com.bradara.feature.common.datamodels.general.ImageUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ClubLogoDataBuilderTest {

    @Test
    fun buildDataModel_keepsTheTeamLogosAndFillsTheAlternateFromTheFormat() {
        val logo = ClubLogoDataBuilder.buildDataModel(
            "big.png", "medium.png", "small.png", "ESP", "https://img.example/flags/{teamCode}.png"
        )
        assertEquals(ImageUrls("big.png", "medium.png", "small.png"), logo.originalUrls)
        // One filled URL serves both the small and the large size of the alternate.
        assertEquals("https://img.example/flags/ESP.png", logo.imageUrlsAlt.getKeyForSize(ClubLogoSize.S))
        assertEquals("https://img.example/flags/ESP.png", logo.imageUrlsAlt.getKeyForSize(ClubLogoSize.L))
    }

    @Test
    fun buildDataModel_hasNoAlternateWithoutCountryCodeOrPlaceholder() {
        assertFalse(ClubLogoDataBuilder.buildDataModel("b", "m", "s", null, "https://x/{teamCode}.png").imageUrlsAlt.isNotEmpty())
        // A format without {teamCode} gives no alternate, even when a code is present.
        assertFalse(ClubLogoDataBuilder.buildDataModel("b", "m", "s", "ESP", "https://x/badge.png").imageUrlsAlt.isNotEmpty())
        assertFalse(ClubLogoDataBuilder.buildDataModel("b", "m", "s", "ESP", null).imageUrlsAlt.isNotEmpty())
    }

    @Test
    fun getKeyForSize_fallsBackToTheNearestSizeThatIsThere() {
        val onlyMedium = ImageUrls(null, "medium.png", null)
        // With only the medium URL present, both the larger and the smaller request land on it;
        // with only large present, a small request takes large.
        assertEquals("medium.png", onlyMedium.getKeyForSize(ClubLogoSize.L))
        assertEquals("medium.png", onlyMedium.getKeyForSize(ClubLogoSize.S))
        assertEquals("large.png", ImageUrls("large.png", null, null).getKeyForSize(ClubLogoSize.S))
        assertEquals("large.png", ClubLogoData.of("large.png").originalUrls.getKeyForSize(ClubLogoSize.S))
    }

    @Test
    fun getLogoUrl_usesTheLogoUrlWhenTheFormatCannotBeFilled() {
        // When the format has no team code to fill it, the logo URL is used; with neither a format
        // nor a logo, the result is an empty string.
        assertEquals("logo.png", ClubLogoUrlBuilder.getLogoUrl("https://x/{teamCode}.png", "logo.png", null))
        assertEquals("", ClubLogoUrlBuilder.getLogoUrl(null, null, "ESP"))
    }
}
