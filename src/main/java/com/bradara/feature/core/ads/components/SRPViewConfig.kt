package com.bradara.feature.core.ads.components

import com.bradara.feature.core.ads.models.Sponsor

/**
 * What an SRPView shows: the competition's sponsors, its national sponsors and the "presented by"
 * sponsors, each section in up to three rows of logos of one size.
 */
data class SRPViewConfig(
    val sponsors: SponsorViewConfig,
    val nationalSponsors: SponsorViewConfig = SponsorViewConfig.empty(sponsors.logoSize),
    val presentedBy: SponsorViewConfig = SponsorViewConfig.empty(sponsors.logoSize),
) {

    /** The logo size of a section: SMALL logos start at 54dp, BIG ones at 65dp. */
    enum class SRPSize {
        SMALL,
        BIG,
    }

    /** One section: its rows of sponsors and the size of their logos. */
    data class SponsorViewConfig(
        val sections: Triple<List<Sponsor>, List<Sponsor>, List<Sponsor>>,
        val logoSize: SRPSize,
    ) {
        fun logoCount(): Int = sections.first.size + sections.second.size + sections.third.size

        companion object {
            fun empty(logoSize: SRPSize) = SponsorViewConfig(Triple(emptyList(), emptyList(), emptyList()), logoSize)
        }
    }

    companion object {

        /**
         * The sponsors as the competition's sponsors section, in their order, shared out over three
         * rows (7 sponsors give rows of 3, 3 and 1). The sponsor service tells no national or
         * "presented by" sponsors apart, so those sections stay empty.
         */
        fun create(sponsors: List<Sponsor>, size: SRPSize): SRPViewConfig {
            val rows = if (sponsors.isEmpty()) emptyList() else sponsors.chunked((sponsors.size + 2) / 3)
            return SRPViewConfig(
                SponsorViewConfig(
                    Triple(rows.getOrElse(0) { emptyList() }, rows.getOrElse(1) { emptyList() }, rows.getOrElse(2) { emptyList() }),
                    size
                )
            )
        }
    }
}
