/*
 * Models a ticketing card on the home feed from its competition, an optional background image URL
 * and an optional label, and also passes the competition to HomeFeedCardUiModel. Both nullable
 * fields take part in equality, so a card with a null URL never equals one that has a URL.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

class TicketingCardUiModel(
    override val relevancyCompetition: Competition,
    val backgroundImageUrl: String?,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketingCardUiModel) return false
        if (relevancyCompetition != other.relevancyCompetition) {
            return false
        }
        if (backgroundImageUrl != other.backgroundImageUrl) {
            return false
        }
        if (competitionLabelUiModel != other.competitionLabelUiModel) {
            return false
        }
        return true
    }

    /**
     * With both nullable fields null, the result is 31 * 31 * relevancyCompetition.hashCode(),
     * which is 961 times that hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = relevancyCompetition.hashCode()
        result = 31 * result + (backgroundImageUrl?.hashCode() ?: 0)
        result = 31 * result + (competitionLabelUiModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TicketingCardUiModel(" +
                "relevancyCompetition=$relevancyCompetition, " +
                "backgroundImageUrl=$backgroundImageUrl, " +
                "competitionLabelUiModel=$competitionLabelUiModel" +
                ")"
}
