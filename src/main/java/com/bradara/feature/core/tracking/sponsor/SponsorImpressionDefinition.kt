/*
 * Holds a sponsor impression's fields; its builder derives the id unless customId is set.
 */
package com.bradara.feature.core.tracking.sponsor

class SponsorImpressionDefinition(
    val id: String,
    val sponsorCode: String,
    val creativeName: String,
    val position: String,
) {
    class Builder(
        val sponsorCode: String,
        val creativeName: String,
        val position: String
    ) {
        var customId: String? = null

        fun build(): SponsorImpressionDefinition {
            // Without customId the id joins the three fields with dashes: sponsorCode "abc",
            // creativeName "banner" and position "top" give "abc-banner-top".
            return SponsorImpressionDefinition(
                id = customId ?: listOf(sponsorCode, '-', creativeName, '-', position).joinToString(""),
                sponsorCode = sponsorCode,
                creativeName = creativeName,
                position = position,
            )
        }
    }
}
