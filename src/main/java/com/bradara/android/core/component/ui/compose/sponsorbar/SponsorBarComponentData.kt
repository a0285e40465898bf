package com.bradara.android.core.component.ui.compose.sponsorbar

/**
 * What a sponsor bar shows: the sponsor's logo on its background colour, each for the light and
 * the dark theme (the four fields of a sponsor's Sponsor.Config). Colours are "#RRGGBB" strings.
 */
data class SponsorBarComponentData(
    val logoUrl: String,
    val darkLogoUrl: String,
    val backgroundColor: String,
    val darkBackgroundColor: String,
) {
    /** The bar's key as a list item: one bar per logo. */
    val key: String
        get() = "sponsor_bar_$logoUrl"
}

/**
 * A sponsor bar made from a sponsor's config. fromConfig gives none when the sponsor has no logo,
 * so no empty bar is shown.
 */
data class ConfigSponsorBarComponentData(
    val componentData: SponsorBarComponentData,
) {
    companion object {
        fun fromConfig(
            logoUrl: String,
            darkLogoUrl: String,
            backgroundColor: String,
            darkBackgroundColor: String,
        ): ConfigSponsorBarComponentData? =
            if (logoUrl.isEmpty() && darkLogoUrl.isEmpty()) {
                null
            } else {
                ConfigSponsorBarComponentData(
                    SponsorBarComponentData(logoUrl, darkLogoUrl, backgroundColor, darkBackgroundColor)
                )
            }
    }
}
