/*
 * Holds the values for a top-scorer card: a competition, a title, an optional background image
 * URL, a placeholder resource id, an optional sponsor logo and name, and an optional label. The
 * competition is also handed to HomeFeedCardUiModel. equals, hashCode and toString walk the same
 * seven properties in declaration order, which keeps equals and hashCode consistent.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

class TopScorerCardUiModel(
    override val relevancyCompetition: Competition,
    val title: String,
    val backgroundImageUrl: String?,
    val placeholderResId: Int,
    val sponsorLogoUrl: String?,
    val sponsorName: String?,
    val competitionLabelUiModel: CompetitionLabelUiModel?
) : HomeFeedCardUiModel(relevancyCompetition) {
    override fun hashCode(): Int {
        var result = relevancyCompetition.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (backgroundImageUrl?.hashCode() ?: 0)
        // placeholderResId is an Int, whose hash is its own value, so it is added directly with no
        // null check. For example, a running result of 10 and an id of 5 give 31 * 10 + 5 = 315.
        result = 31 * result + placeholderResId
        result = 31 * result + (sponsorLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (sponsorName?.hashCode() ?: 0)
        result = 31 * result + (competitionLabelUiModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TopScorerCardUiModel(" +
                "relevancyCompetition=$relevancyCompetition, " +
                "title=$title, " +
                "backgroundImageUrl=$backgroundImageUrl, " +
                "placeholderResId=$placeholderResId, " +
                "sponsorLogoUrl=$sponsorLogoUrl, " +
                "sponsorName=$sponsorName, " +
                "competitionLabelUiModel=$competitionLabelUiModel" +
                ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Non-null fields are compared with ==, and the nullable ones also match when both sides
        // are null.
        if (other !is TopScorerCardUiModel) return false
        if (relevancyCompetition != other.relevancyCompetition) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (backgroundImageUrl != other.backgroundImageUrl) {
            return false
        }
        if (placeholderResId != other.placeholderResId) {
            return false
        }
        if (sponsorLogoUrl != other.sponsorLogoUrl) {
            return false
        }
        if (sponsorName != other.sponsorName) {
            return false
        }
        if (competitionLabelUiModel != other.competitionLabelUiModel) {
            return false
        }
        return true
    }
}
