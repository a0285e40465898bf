/*
 * Turns a league format's footnote legend into a parcelable footnote holding localized description
 * text, call-to-action text and a link.
 */
package com.bradara.feature.common.datamodels.standings

import android.os.Parcelable

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.StandingsLeagueFormat

import kotlinx.parcelize.Parcelize

@Parcelize
data class FootnoteTextWithLink(
    val description: String,
    val cta: String,
    val ctaLink: String
) : Parcelable {
    companion object {
        fun from(legend: StandingsLeagueFormat.FootnoteLegend?): FootnoteTextWithLink? {
            val localizedDescription = LanguageHelper.getLocalizedStringMap(legend?.description)
            val localizedCta = LanguageHelper.getLocalizedStringMap(legend?.cta)
            // Gives null if the legend is missing or disabled, or if either text doesn't localize;
            // the link is copied from ctaUrl as is.
            return if (legend != null && legend.enabled && localizedDescription != null && localizedCta != null) {
                return FootnoteTextWithLink(description = localizedDescription, cta = localizedCta, ctaLink = legend.ctaUrl)
            } else {
                null
            }
        }
    }
}
