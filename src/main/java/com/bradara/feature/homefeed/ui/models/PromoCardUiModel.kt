/*
 * Describes a promotional home-feed card as an immutable value: a competition, a required title
 * and optional image, sponsor, link and label data, with the competition also handed to
 * HomeFeedCardUiModel. equals, hashCode and toString each cover the same seven properties, so
 * cards built from equal inputs compare equal and hash alike. A new property must be added to all
 * three to keep that contract.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

class PromoCardUiModel(
    override val relevancyCompetition: Competition,
    val title: String,
    val backgroundImageUrl: String?,
    val sponsorLogoUrl: String?,
    val sponsorName: String?,
    val promoLink: String?,
    val competitionLabelUiModel: CompetitionLabelUiModel?
) : HomeFeedCardUiModel(relevancyCompetition) {
    /**
     * Folds each property in declaration order as result = 31 * result + hash, with 0 standing in
     * for null. Int arithmetic wraps on overflow, which changes the number but not its agreement
     * with equals.
     */
    override fun hashCode(): Int {
        var result = relevancyCompetition.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (backgroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + (sponsorLogoUrl?.hashCode() ?: 0)
        result = 31 * result + (sponsorName?.hashCode() ?: 0)
        result = 31 * result + (promoLink?.hashCode() ?: 0)
        result = 31 * result + (competitionLabelUiModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PromoCardUiModel(" +
                "relevancyCompetition=$relevancyCompetition, " +
                "title=$title, " +
                "backgroundImageUrl=$backgroundImageUrl, " +
                "sponsorLogoUrl=$sponsorLogoUrl, " +
                "sponsorName=$sponsorName, " +
                "promoLink=$promoLink, " +
                "competitionLabelUiModel=$competitionLabelUiModel" +
                ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this is check admits only PromoCardUiModel instances. The ==
        // comparisons that follow treat two nulls as a match.
        if (other !is PromoCardUiModel) return false
        if (relevancyCompetition != other.relevancyCompetition) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (backgroundImageUrl != other.backgroundImageUrl) {
            return false
        }
        if (sponsorLogoUrl != other.sponsorLogoUrl) {
            return false
        }
        if (sponsorName != other.sponsorName) {
            return false
        }
        if (promoLink != other.promoLink) {
            return false
        }
        if (competitionLabelUiModel != other.competitionLabelUiModel) {
            return false
        }
        return true
    }
}
