/*
 * Pairs a competition and its id with a TopPerformersCardModel and an optional label to back a
 * top-performers card on the home feed. The competition is also given to HomeFeedCardUiModel.
 * competitionId is kept as its own field and compared separately from relevancyCompetition, and
 * nothing here makes the two agree.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.stats.common.models.TopPerformersCardModel

class TopPerformersCardUiModel(
    override val relevancyCompetition: Competition,
    val competitionId: String,
    val statsHubCardModel: TopPerformersCardModel,
    val competitionLabelUiModel: CompetitionLabelUiModel?
) : HomeFeedCardUiModel(relevancyCompetition) {
    override fun hashCode(): Int {
        var result = relevancyCompetition.hashCode()
        result = 31 * result + competitionId.hashCode()
        result = 31 * result + statsHubCardModel.hashCode()
        result = 31 * result + (competitionLabelUiModel?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks fields in the same order that hashCode folds them. Equal instances must give equal
     * hashes, which also requires statsHubCardModel's own equals and hashCode to agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopPerformersCardUiModel) return false
        if (relevancyCompetition != other.relevancyCompetition) {
            return false
        }
        if (competitionId != other.competitionId) {
            return false
        }
        if (statsHubCardModel != other.statsHubCardModel) {
            return false
        }
        if (competitionLabelUiModel != other.competitionLabelUiModel) {
            return false
        }
        return true
    }

    override fun toString(): String =
        "TopPerformersCardUiModel(" +
                "relevancyCompetition=$relevancyCompetition, " +
                "competitionId=$competitionId, " +
                "statsHubCardModel=$statsHubCardModel, " +
                "competitionLabelUiModel=$competitionLabelUiModel" +
                ")"
}
