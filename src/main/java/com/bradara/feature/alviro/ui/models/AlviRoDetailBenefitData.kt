/*
 * Immutable detail of one benefit: heading, tag, extra flag and optional campaign link, plus info
 * lines.
 */
package com.bradara.feature.alviro.ui.models

import java.util.Date

data class AlviRoDetailBenefitData(
    val benefitDetailTitle: String,
    val benefitInfo: List<BenefitDetailInfo>,
    val articleTag: String,
    val isExtraBenefit: Boolean,
    val titleEng: String,
    val campaignUrl: String?,
) {
    /**
     * Strikethrough, validity text and start date are stored per line, so lines of one benefit can
     * differ.
     */
    data class BenefitDetailInfo(
        val title: String,
        val subtitle: String,
        val matchTitle: String,
        val validFor: String?,
        val isStrikethrough: Boolean,
        val fromDate: Date?
    )
}
