/*
 * Home-feed card that carries nothing beyond its competition, which it also passes to
 * HomeFeedCardUiModel. Equality depends only on that competition, and the hash is exactly
 * relevancyCompetition.hashCode().
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

class SignupCardUiModel(
    override val relevancyCompetition: Competition,
) : HomeFeedCardUiModel(relevancyCompetition) {
    override fun hashCode(): Int = relevancyCompetition.hashCode()

    override fun toString(): String = "SignupCardUiModel(relevancyCompetition=$relevancyCompetition)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupCardUiModel) return false
        if (relevancyCompetition != other.relevancyCompetition) {
            return false
        }
        return true
    }
}
